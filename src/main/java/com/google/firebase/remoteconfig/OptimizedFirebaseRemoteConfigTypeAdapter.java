/*
 * Reads and writes FirebaseRemoteConfig through Gson by handing the work to that class. write
 * calls toJson$2350 on the cast object with the Gson instance and the writer helper. read creates
 * an empty FirebaseRemoteConfig and has fromJson$2350 populate it from the reader helper. A JSON
 * null is turned into Java null, and back, before either method is reached.
 */
package com.google.firebase.remoteconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseRemoteConfigTypeAdapter
    extends TypeAdapter
    implements f {

    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseRemoteConfigTypeAdapter(Gson gson,
                                                    b    optimizedJsonReader,
                                                    d    optimizedJsonWriter) {
        // Saved for later calls: the writer helper goes to toJson$2350, the reader helper to
        // fromJson$2350, and Gson to both.
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter out, Object object) throws IOException {
        // Writes a JSON null for a null object; without this check the cast call would throw.
        if (object == null) {
            out.nullValue();
            return;
        }

        ((FirebaseRemoteConfig)object).toJson$2350(gson, out, optimizedJsonWriter);
    }


    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // fromJson$2350 fills this newly constructed instance in place, and that same instance is
        // returned.
        FirebaseRemoteConfig object = new FirebaseRemoteConfig();
        object.fromJson$2350(gson, in, optimizedJsonReader);
        return object;
    }
}
