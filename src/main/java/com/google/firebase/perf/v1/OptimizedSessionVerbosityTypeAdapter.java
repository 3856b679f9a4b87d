/*
 * Converts SessionVerbosity constants to and from JSON as integer codes instead of names. write
 * picks a code by comparing the object's identity against two constants and passes it to the
 * writer helper's b. read takes an integer from the reader helper's b and switches on it to get
 * the constant back. The two sides share the pairs 4802 for GAUGES_AND_SYSTEM_EVENTS and 4858 for
 * SESSION_VERBOSITY_NONE, so changing a code on one side alone breaks round trips.
 */
package com.google.firebase.perf.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedSessionVerbosityTypeAdapter
    extends TypeAdapter
    implements f {

    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedSessionVerbosityTypeAdapter(Gson gson,
                                                b    optimizedJsonReader,
                                                d    optimizedJsonWriter) {
        // The reader helper is used only by read and the writer helper only by write; the Gson
        // instance is stored but not consulted here.
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter out, Object object) throws IOException {
        // A null value becomes a JSON null directly, so b is never called with a null object.
        if (object == null) {
            out.nullValue();
            return;
        }

        // Unknown values are written as entry -1.
        optimizedJsonWriter.b(out,
                              object == SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS
                              ? 4802
                              : object == SessionVerbosity.SESSION_VERBOSITY_NONE
                                ? 4858
                                : -1);
    }


    public Object read(JsonReader in) throws IOException {
        // The null token has to be consumed here, or the stream would stay on it and the next read
        // would see it again.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        int entry = optimizedJsonReader.b(in);

        // For example, 4858 returns SESSION_VERBOSITY_NONE; -1, which write uses for unknown
        // constants, or any other code falls to default and reads back as null.
        switch (entry) {
            case 4802: return SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS;
            case 4858: return SessionVerbosity.SESSION_VERBOSITY_NONE;
            default:   return null;
        }
    }
}
