/*
 * Lets Gson write and read Trace objects, handling null in place and otherwise letting
 * Trace.toJson write or Trace.fromJson fill the value. This adapter's Gson instance and helper
 * objects are passed along to those calls.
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

public class OptimizedTraceTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedTraceTypeAdapter(Gson gson,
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
        // Writing null as JSON null here keeps Trace.toJson from being called on a null reference.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((Trace)value).toJson(gson,
                                  out,
                                  optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null found by peek, leaving the reader at the next token.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // A fresh Trace from the no-argument constructor is the target that fromJson fills.
            Trace trace = new Trace();
            trace.fromJson(gson,
                           in,
                           optimizedJsonReader);
            return trace;
        }
    }
}
