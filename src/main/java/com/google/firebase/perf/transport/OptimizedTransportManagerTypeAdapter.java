/*
 * Converts TransportManager objects to and from JSON for Gson, mapping JSON null to null in both
 * directions. Every other value goes through TransportManager's own toJson or fromJson, together
 * with the Gson instance and helper objects stored at construction.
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

public class OptimizedTransportManagerTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedTransportManagerTypeAdapter(Gson gson,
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
        // Null is written as JSON null. A non-null value of any type other than TransportManager
        // throws ClassCastException at the cast.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((TransportManager)value).toJson(gson,
                                             out,
                                             optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // peek leaves the stream unchanged, so skipValue consumes the null before null is
        // returned.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // A new TransportManager is built per read with the no-argument constructor and filled
            // by fromJson.
            TransportManager transportManager = new TransportManager();

            transportManager.fromJson(gson,
                                      in,
                                      optimizedJsonReader);
            return transportManager;
        }
    }
}
