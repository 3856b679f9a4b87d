/*
 * Gives Gson a way to write and read FlgTransport$$Lambda$1 instances. JSON null is handled here,
 * and all other values are delegated to the instance's own toJson and fromJson with the stored
 * Gson instance and helper objects.
 */
package com.google.firebase.perf.transport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFlgTransport$$Lambda$1TypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFlgTransport$$Lambda$1TypeAdapter(Gson gson,
                              b    optimizedJsonReader,
                              d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter out, Object value) throws IOException
    {
        // Null is written as JSON null. Anything else must be a FlgTransport$$Lambda$1, or the
        // cast throws ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((FlgTransport$$Lambda$1)value).toJson(gson,
                          out,
                          optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // Since peek leaves the null in the stream, skipValue consumes it before null is
            // returned.
            in.skipValue();
            return null;
        }
        else
        {
            // Built with the no-argument constructor, then filled by fromJson from the JSON object
            // that follows.
            FlgTransport$$Lambda$1 flgTransportLambda = new FlgTransport$$Lambda$1();

            flgTransportLambda.fromJson(gson,
                             in,
                             optimizedJsonReader);
            return flgTransportLambda;
        }
    }
}
