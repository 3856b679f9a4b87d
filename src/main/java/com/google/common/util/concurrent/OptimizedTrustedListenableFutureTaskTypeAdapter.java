/*
 * Converts TrustedListenableFutureTask objects to and from JSON by delegating to the instance.
 * Unlike the other delegating adapters, it calls h to write and d to read. write passes the stored
 * Gson and fieldWriter to h. read creates an instance through the no-argument constructor and
 * passes the stored Gson, the reader and fieldReader to its d. A null object and a JSON null map
 * to each other.
 */
package com.google.common.util.concurrent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTrustedListenableFutureTaskTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b fieldReader;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTrustedListenableFutureTaskTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast throws ClassCastException for any object that is not a
        // TrustedListenableFutureTask.
        TrustedListenableFutureTask value =
            (TrustedListenableFutureTask)obj;

        // Write the value.
        value.h(gson, jsonWriter, fieldWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null token is consumed and no instance is created, so d runs only for a non-null
        // value.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        TrustedListenableFutureTask obj =
            new TrustedListenableFutureTask();

        // Read the value.
        obj.d(gson, jsonReader, fieldReader);
        
        return obj;
    }
}
