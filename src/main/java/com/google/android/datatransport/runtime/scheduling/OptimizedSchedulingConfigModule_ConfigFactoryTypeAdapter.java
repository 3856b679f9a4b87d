/*
 * Converts SchedulingConfigModule_ConfigFactory objects to and from JSON objects for Gson through
 * a single member, id 4513. That member holds field a, a Provider of Clock, named by a TypeToken
 * subclass so the type argument reaches Gson. read fills a new instance from that member and skips
 * every other member; write emits the same id before the value.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.inject.Provider;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * The TypeAdapter for the {@link SchedulingConfigModule_ConfigFactory} class.
 */
public class OptimizedSchedulingConfigModule_ConfigFactoryTypeAdapter
extends    TypeAdapter
implements f
{
    // Class field declarations.

    private Gson           gson;
    private b       fieldIndex;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSchedulingConfigModule_ConfigFactoryTypeAdapter(Gson gson,
                                                                    b fieldIndex,
                                                                    d fieldWriter)
    {
        this.gson        = gson;
        this.fieldIndex  = fieldIndex;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Reads a JSON object into a new instance of this class.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();

            return null;
        }

        // If no member with id 4513 appears, field a keeps what this constructor set.
        SchedulingConfigModule_ConfigFactory schedulingConfigModule_ConfigFactory = new SchedulingConfigModule_ConfigFactory();

        Gson gson = this.gson;
        b fieldIndex = this.fieldIndex;

        reader.beginObject();
        while (reader.hasNext())
        {
            switch (fieldIndex.a(reader))
            {
                case 4513:
                    // A JSON null sets a to null and nextNull consumes it, so the loop can go on
                    // to any member that follows.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // The cast to Provider of Clock is unchecked; it relies on the adapter
                        // Gson returns for this token producing that type.
                        schedulingConfigModule_ConfigFactory.a = (Provider<Clock>)
                            gson. getAdapter(new SchedulingConfigModule_ConfigFactoryclockProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        schedulingConfigModule_ConfigFactory.a = null;
                        reader.nextNull();
                    }
                    break;

                // Every id but 4513 has its value skipped, so input with extra members still
                // reads; for example, an object with three members fills only a.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return schedulingConfigModule_ConfigFactory;
    }


    @Override
    public void write(JsonWriter writer, Object source) throws IOException
    {
        // Write stores JSON values from this class.
        if (source == null)
        {
            writer.nullValue();
            return;
        }

        SchedulingConfigModule_ConfigFactory schedulingConfigModule_ConfigFactory = (SchedulingConfigModule_ConfigFactory)source;

        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        if ((Object) schedulingConfigModule_ConfigFactory != schedulingConfigModule_ConfigFactory.a) {
            fieldWriter.a( writer, 4513);

            // Id 4513 and the Clock provider token are used here for field a, matching the read
            // case so the member can be read back by id.
            proguard.optimize.gson.a_2.a(gson, new SchedulingConfigModule_ConfigFactoryclockProviderTypeToken(),  schedulingConfigModule_ConfigFactory.a)
                .write(writer,  schedulingConfigModule_ConfigFactory.a);
        }
        writer.endObject();
    }
}
