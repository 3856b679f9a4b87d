/*
 * Converts AbtRegistrar objects to and from JSON for Gson, with the object itself doing the field
 * work through toJson$1336 and fromJson$1336. The three fields are set at construction and only
 * forwarded on each call.
 */
package com.google.firebase.abt.component;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAbtRegistrarTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Passed unchanged to every toJson$1336 and fromJson$1336 call.
     */
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedAbtRegistrarTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            // The cast throws ClassCastException if this adapter is handed a non-null value of
            // another type.
            AbtRegistrar abtRegistrar = (AbtRegistrar)object;
            abtRegistrar.toJson$1336(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // A fresh instance from the no-argument constructor is filled in place by
            // fromJson$1336 and then returned.
            AbtRegistrar abtRegistrar = new AbtRegistrar();
            abtRegistrar.fromJson$1336(gson, in, optimizedJsonReader);
            return abtRegistrar;
        }
    }
}
