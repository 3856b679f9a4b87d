/*
 * Converts SchedulingModule_WorkSchedulerFactory objects to and from JSON objects for Gson. Its
 * four fields a to d are Providers of Context, EventStore, SchedulerConfig and Clock, under ids
 * 118, 4036, 2066 and 4513. Each field's parameterized type reaches Gson through its own TypeToken
 * subclass, in read and in write alike. read builds a new instance and fills fields from the
 * members it meets; write emits them in order a to d under the same ids. The ids 4036 and 4513
 * also appear in the other factory adapters, for their EventStore and Clock providers.
 */
package com.google.android.datatransport.runtime.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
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
 * The TypeAdapter for the {@link SchedulingModule_WorkSchedulerFactory} class.
 */
public class OptimizedSchedulingModule_WorkSchedulerFactoryTypeAdapter
extends    TypeAdapter
implements f
{
    // Class field declarations.

    private Gson           gson;
    /**
     * Only read uses it: the int it yields for each member picks the case, and an int with no case
     * falls to default.
     */
    private b       fieldIndex;
    /**
     * Only write uses it, giving it the writer and a field's id ahead of each value.
     */
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSchedulingModule_WorkSchedulerFactoryTypeAdapter(Gson gson,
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
            // A JSON null for the whole value is consumed and null comes back, with no instance
            // made.
            reader.skipValue();

            return null;
        }

        // Fields with no matching member keep the values this no-argument constructor gives them.
        SchedulingModule_WorkSchedulerFactory schedulingModule_WorkSchedulerFactory = new SchedulingModule_WorkSchedulerFactory();

        Gson gson = this.gson;
        b fieldIndex = this.fieldIndex;

        reader.beginObject();
        while (reader.hasNext())
        {
            switch (fieldIndex.a(reader))
            {
                case 118:
                    // JSON null is caught before the adapter is asked, so a null member sets a to
                    // null and nextNull moves the reader past it.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // The cast to Provider of Context is unchecked and rests on the token
                        // naming that exact type.
                        schedulingModule_WorkSchedulerFactory.a = (Provider<Context>)
                            gson. getAdapter(new SchedulingModule_WorkSchedulerFactorycontextProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        schedulingModule_WorkSchedulerFactory.a = null;
                        reader.nextNull();
                    }
                    break;

                // This is the same id as the EventStore provider in the DefaultScheduler_Factory
                // adapter, though here it fills field b.
                case 4036:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        schedulingModule_WorkSchedulerFactory.b = (Provider<EventStore>)
                            gson. getAdapter(new SchedulingModule_WorkSchedulerFactoryeventStoreProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        schedulingModule_WorkSchedulerFactory.b = null;
                        reader.nextNull();
                    }
                    break;

                case 2066:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        schedulingModule_WorkSchedulerFactory.c = (Provider<SchedulerConfig>)
                            gson. getAdapter(new SchedulingModule_WorkSchedulerFactoryconfigProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        schedulingModule_WorkSchedulerFactory.c = null;
                        reader.nextNull();
                    }
                    break;

                case 4513:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        schedulingModule_WorkSchedulerFactory.d = (Provider<Clock>)
                            gson. getAdapter(new SchedulingModule_WorkSchedulerFactoryclockProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        schedulingModule_WorkSchedulerFactory.d = null;
                        reader.nextNull();
                    }
                    break;

                // Unknown ids skip their whole value, so members this class lacks are passed over
                // and the loop goes on.
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Reached with the reader at the object's end, because each case consumes exactly one
        // value.
        reader.endObject();

        return schedulingModule_WorkSchedulerFactory;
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

        // Throws ClassCastException for any source of another class, before anything is written.
        SchedulingModule_WorkSchedulerFactory schedulingModule_WorkSchedulerFactory = (SchedulingModule_WorkSchedulerFactory)source;

        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        // Fields are written in order a, b, c, d, each after its id, however read saw them
        // ordered.
        writer.beginObject();

        if ((Object) schedulingModule_WorkSchedulerFactory != schedulingModule_WorkSchedulerFactory.a) {
            fieldWriter.a( writer, 118);

            proguard.optimize.gson.a_2.a(gson, new SchedulingModule_WorkSchedulerFactorycontextProviderTypeToken(),  schedulingModule_WorkSchedulerFactory.a)
                .write(writer,  schedulingModule_WorkSchedulerFactory.a);
        }
        if ((Object) schedulingModule_WorkSchedulerFactory != schedulingModule_WorkSchedulerFactory.b) {
            fieldWriter.a( writer, 4036);

            proguard.optimize.gson.a_2.a(gson, new SchedulingModule_WorkSchedulerFactoryeventStoreProviderTypeToken(),  schedulingModule_WorkSchedulerFactory.b)
                .write(writer,  schedulingModule_WorkSchedulerFactory.b);
        }
        if ((Object) schedulingModule_WorkSchedulerFactory != schedulingModule_WorkSchedulerFactory.c) {
            fieldWriter.a( writer, 2066);

            proguard.optimize.gson.a_2.a(gson, new SchedulingModule_WorkSchedulerFactoryconfigProviderTypeToken(),  schedulingModule_WorkSchedulerFactory.c)
                .write(writer,  schedulingModule_WorkSchedulerFactory.c);
        }
        if ((Object) schedulingModule_WorkSchedulerFactory != schedulingModule_WorkSchedulerFactory.d) {
            fieldWriter.a( writer, 4513);

            // The second Clock provider token is used here, matching the one read uses for id
            // 4513.
            proguard.optimize.gson.a_2.a(gson, new SchedulingModule_WorkSchedulerFactoryclockProviderTypeToken(),  schedulingModule_WorkSchedulerFactory.d)
                .write(writer,  schedulingModule_WorkSchedulerFactory.d);
        }
        writer.endObject();
    }
}
