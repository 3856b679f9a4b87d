/*
 * Serializes Counter objects for Gson by first dealing with JSON null and otherwise delegating to
 * Counter's own toJson and fromJson. The Gson instance and helper objects are fixed at
 * construction and passed into every delegated call.
 */
package com.google.firebase.perf.metrics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCounterTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCounterTypeAdapter(Gson gson,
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
        // A null Counter is written as JSON null rather than passed on, and other values are cast
        // to Counter.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((Counter)value).toJson(gson,
                                    out,
                                    optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // For a JSON null the token is consumed with skipValue and null is returned, so no Counter
        // is created.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Each non-null read makes a new Counter, so results are never shared between reads.
            Counter counter = new Counter();
            counter.fromJson(gson,
                             in,
                             optimizedJsonReader);
            return counter;
        }
    }
}
