/*
 * Converts MoreExecutors.ScheduledListeningDecorator.NeverSuccessfulListenableFutureTask objects
 * to and from JSON by delegating to the instance. write casts the value and calls its d with the
 * stored Gson and fieldWriter. read creates an instance through the no-argument constructor and
 * calls its b with the stored Gson, the reader and fieldReader, then returns that instance. A null
 * object and a JSON null map to each other.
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

public class OptimizedMoreExecutors$ScheduledListeningDecorator$NeverSuccessfulListenableFutureTaskTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b fieldReader;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMoreExecutors$ScheduledListeningDecorator$NeverSuccessfulListenableFutureTaskTypeAdapter(Gson gson,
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

        // The cast throws ClassCastException if this adapter is given any other type.
        MoreExecutors.ScheduledListeningDecorator.NeverSuccessfulListenableFutureTask value =
            (MoreExecutors.ScheduledListeningDecorator.NeverSuccessfulListenableFutureTask)obj;

        // Write the value.
        value.d(gson, jsonWriter, fieldWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null token is consumed, so a null input never reaches b.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // The instance starts out in the state the no-argument constructor gives it, and only then
        // is b called on it.
        MoreExecutors.ScheduledListeningDecorator.NeverSuccessfulListenableFutureTask obj =
            new MoreExecutors.ScheduledListeningDecorator.NeverSuccessfulListenableFutureTask();

        // Read the value.
        obj.b(gson, jsonReader, fieldReader);
        
        return obj;
    }
}
