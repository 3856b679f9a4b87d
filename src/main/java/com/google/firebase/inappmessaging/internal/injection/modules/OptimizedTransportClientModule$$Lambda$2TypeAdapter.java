/*
 * Bridges Gson and TransportClientModule$$Lambda$2, leaving the actual field handling to that
 * class's toJson and fromJson. The adapter keeps the Gson, b and d it was built with and forwards
 * the relevant ones on each call, so it holds no per-call state. Null handling stays inside the
 * adapter: a null object is written as JSON null, and a JSON null yields a Java null.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTransportClientModule$$Lambda$2TypeAdapter extends TypeAdapter implements f
{
    /**
     * Used only by read, as the third argument to fromJson.
     */
    private b    optimizedJsonReader;
    /**
     * Used only by write, as the third argument to toJson.
     */
    private d    optimizedJsonWriter;
    private Gson gson;


    public OptimizedTransportClientModule$$Lambda$2TypeAdapter(Gson gson,
                                                               b    optimizedJsonReader,
                                                               d    optimizedJsonWriter)
    {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedJsonReader;
        this.optimizedJsonWriter  = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null objects never reach the cast or the delegated toJson.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // Any other runtime type makes this cast throw ClassCastException.
        TransportClientModule$$Lambda$2 transportClientModule$$Lambda$2 = (TransportClientModule$$Lambda$2)object;
        transportClientModule$$Lambda$2.toJson(gson, jsonWriter, optimizedJsonWriter);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader in) throws IOException
    {
        // Checks the next token without consuming it; the skipValue below is what actually
        // advances past the null.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Each call allocates a fresh object and lets fromJson populate it.
        TransportClientModule$$Lambda$2 transportClientModule$$Lambda$2 = new TransportClientModule$$Lambda$2();
        transportClientModule$$Lambda$2.fromJson(gson, in, optimizedJsonReader);
        return transportClientModule$$Lambda$2;
    }
}
