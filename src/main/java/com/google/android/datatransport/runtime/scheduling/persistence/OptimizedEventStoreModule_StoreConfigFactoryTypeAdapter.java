/*
 * Lets Gson write and read EventStoreModule_StoreConfigFactory without any member data. A null
 * factory is written as JSON null and any other factory as an empty JSON object. On read, JSON
 * null yields null. Any other value gets a newly constructed factory, after the reader and
 * nameOptions are passed to the static a method.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedEventStoreModule_StoreConfigFactoryTypeAdapter
extends TypeAdapter
implements f
{
    // Internal field for storing the JSON name optimizer.
    private b nameOptions;


    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedEventStoreModule_StoreConfigFactoryTypeAdapter(Gson gson,
                                                                   b nameOptions,
                                                                   d optimizedJsonWriter)
    {
        this.nameOptions = nameOptions;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            // Nothing from the factory is written, so every non-null instance gives the same empty
            // object.
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consuming the null leaves the reader on the next token for the caller.
            jsonReader.skipValue();
            return null;
        }
        else
        {
            EventStoreModule_StoreConfigFactory factory = new EventStoreModule_StoreConfigFactory();
            // The new factory, not anything from this call, is what read returns.
            EventStoreModule_StoreConfigFactory.a(jsonReader, nameOptions);
            return factory;
        }
    }

}
