/*
 * Converts ImmediateFuture.ImmediateCancelledFuture objects to and from JSON by handing the work
 * to the object itself. write casts the value and calls its d with the stored Gson and
 * fieldWriter. read builds an empty instance with the no-argument constructor and calls its b with
 * the stored Gson, the reader and fieldReader. Null maps to JSON null in both directions.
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

public class OptimizedImmediateFuture$ImmediateCancelledFutureTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b fieldReader;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedImmediateFuture$ImmediateCancelledFutureTypeAdapter(Gson gson,
                                                                        b fieldReader,
                                                                        d fieldWriter)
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

        // The cast throws ClassCastException if this adapter is handed an object of any other
        // type.
        ImmediateFuture.ImmediateCancelledFuture value =
            (ImmediateFuture.ImmediateCancelledFuture)obj;

        // Write the value.
        value.d(gson, jsonWriter, fieldWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null token is consumed here, so b is only called when a non-null value follows.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        ImmediateFuture.ImmediateCancelledFuture obj =
            new ImmediateFuture.ImmediateCancelledFuture();

        // Read the value.
        obj.b(gson, jsonReader, fieldReader);
        
        return obj;
    }
}
