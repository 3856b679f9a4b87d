/*
 * Gson TypeAdapter for AbtIntegrationHelper_Factory that delegates serialization to the factory's
 * own toJson and fromJson methods. It passes along the Gson instance and the two helpers stored by
 * the constructor. A JSON null reads as null, and a null value writes as JSON null.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAbtIntegrationHelper_FactoryTypeAdapter
extends TypeAdapter
implements f
{

    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAbtIntegrationHelper_FactoryTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value)
    throws IOException
    {
        // The cast means a value of any other type fails with ClassCastException instead of being
        // written.
        if(value == null)
        {
            writer.nullValue();
            return;
        } else
        {
            ((AbtIntegrationHelper_Factory)value).toJson(gson, writer, optimizedJsonWriter);
            return;
        }
    }

    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        if(reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        } else
        {
            // A new factory is built with its no-argument constructor and then filled in place by
            // fromJson from the same reader.
            AbtIntegrationHelper_Factory factory = new AbtIntegrationHelper_Factory();
            factory.fromJson(gson, reader, optimizedJsonReader);
            return factory;
        }
    }
}
