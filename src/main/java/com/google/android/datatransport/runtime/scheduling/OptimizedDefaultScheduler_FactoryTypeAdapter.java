/*
 * Converts DefaultScheduler_Factory objects to and from JSON objects for Gson. Its five fields a
 * to e are Providers of Executor, BackendRegistry, WorkScheduler, EventStore and
 * SynchronizationGuard, under ids 2902, 3670, 765, 4036 and 2890. Since each field's type is
 * parameterized, read and write both name it through a TypeToken subclass instead of a Class, so
 * Gson is asked for a Provider of the right element type. read builds a new instance and fills the
 * fields from the members it finds; write emits them in order a to e under the same ids that read
 * switches on.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * The TypeAdapter for the {@link DefaultScheduler_Factory} class.
 */
public class OptimizedDefaultScheduler_FactoryTypeAdapter
extends    TypeAdapter
implements f
{
    // Class field declarations.

    private Gson           gson;
    /**
     * Only read uses it; the int it yields for each member selects the switch case.
     */
    private b       fieldIndex;
    /**
     * Only write uses it, passing the writer and a field's id before each field's value.
     */
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDefaultScheduler_FactoryTypeAdapter(Gson gson, b fieldIndex, d fieldWriter)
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
            // A top-level JSON null is consumed, and read returns null without creating an
            // instance.
            reader.skipValue();

            return null;
        }

        // Members that are absent leave the fields as this no-argument constructor set them.
        DefaultScheduler_Factory defaultScheduler_Factory = new DefaultScheduler_Factory();

        Gson gson = this.gson;
        b fieldIndex = this.fieldIndex;

        reader.beginObject();
        while (reader.hasNext())
        {
            // There is no inner loop here: each case's break leaves the switch, and the while goes
            // on to the next member, so every pass handles one member.
            switch (fieldIndex.a(reader))
            {
                // Gson caches adapters by type, and TypeToken equality compares types, so building
                // a new token object for each member still reuses one adapter.
                case 2902:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // The type token keeps the generic argument, so the stored adapter for Provider
                        // of Executor is used; the unchecked cast relies on it.
                        defaultScheduler_Factory.a = (Provider<Executor>)
                            gson. getAdapter(new DefaultScheduler_FactoryexecutorProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        // A JSON null sets the field to null and nextNull consumes it; for
                        // example, a null under id 2902 leaves a null in field a, and the reader
                        // sits at the following member.
                        defaultScheduler_Factory.a = null;
                        reader.nextNull();
                    }
                    break;

                case 3670:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        defaultScheduler_Factory.b = (Provider<BackendRegistry>)
                            gson. getAdapter(new DefaultScheduler_FactorybackendRegistryProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        defaultScheduler_Factory.b = null;
                        reader.nextNull();
                    }
                    break;

                // Id 765 belongs to the WorkScheduler provider, field c; the order of the cases
                // does not affect which field a member fills.
                case 765:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        defaultScheduler_Factory.c = (Provider<WorkScheduler>)
                            gson. getAdapter(new DefaultScheduler_FactoryworkSchedulerProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        defaultScheduler_Factory.c = null;
                        reader.nextNull();
                    }
                    break;

                case 4036:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        defaultScheduler_Factory.d = (Provider<EventStore>)
                            gson. getAdapter(new DefaultScheduler_FactoryeventStoreProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        defaultScheduler_Factory.d = null;
                        reader.nextNull();
                    }
                    break;

                case 2890:
                    if (reader.peek() != JsonToken.NULL)
                    {
                        defaultScheduler_Factory.e = (Provider<SynchronizationGuard>)
                            gson. getAdapter(new DefaultScheduler_FactoryguardProviderTypeToken())
                                 .read(reader);
                    }
                    else
                    {
                        defaultScheduler_Factory.e = null;
                        reader.nextNull();
                    }
                    break;

                // Any other id, such as one from a member this class does not have, has its value
                // skipped so the read continues.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return defaultScheduler_Factory;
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

        // A source of any other class throws ClassCastException here, before anything is written.
        DefaultScheduler_Factory defaultScheduler_Factory = (DefaultScheduler_Factory)source;

        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Fields are written in the order a to e, each after its id, no matter what order read
        // accepted.
        if ((Object) defaultScheduler_Factory != defaultScheduler_Factory.a) {
            fieldWriter.a( writer, 2902);

            // The token is passed instead of a Class, so the call gets the full Provider of
            // Executor type rather than a raw Provider.
            proguard.optimize.gson.a_2.a(gson, new DefaultScheduler_FactoryexecutorProviderTypeToken(),  defaultScheduler_Factory.a)
                .write(writer,  defaultScheduler_Factory.a);
        }
        if ((Object) defaultScheduler_Factory != defaultScheduler_Factory.b) {
            fieldWriter.a( writer, 3670);

            proguard.optimize.gson.a_2.a(gson, new DefaultScheduler_FactorybackendRegistryProviderTypeToken(),  defaultScheduler_Factory.b)
                .write(writer,  defaultScheduler_Factory.b);
        }
        if ((Object) defaultScheduler_Factory != defaultScheduler_Factory.c) {
            fieldWriter.a( writer, 765);

            proguard.optimize.gson.a_2.a(gson, new DefaultScheduler_FactoryworkSchedulerProviderTypeToken(),  defaultScheduler_Factory.c)
                .write(writer,  defaultScheduler_Factory.c);
        }
        if ((Object) defaultScheduler_Factory != defaultScheduler_Factory.d) {
            fieldWriter.a( writer, 4036);

            proguard.optimize.gson.a_2.a(gson, new DefaultScheduler_FactoryeventStoreProviderTypeToken(),  defaultScheduler_Factory.d)
                .write(writer,  defaultScheduler_Factory.d);
        }
        if ((Object) defaultScheduler_Factory != defaultScheduler_Factory.e) {
            fieldWriter.a( writer, 2890);

            proguard.optimize.gson.a_2.a(gson, new DefaultScheduler_FactoryguardProviderTypeToken(),  defaultScheduler_Factory.e)
                .write(writer,  defaultScheduler_Factory.e);
        }
        writer.endObject();
    }
}
