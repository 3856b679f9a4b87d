/*
 * Converts WorkInitializer objects to and from JSON objects for Gson, covering its four fields
 * executor, workScheduler, guard and eventStore. read creates a WorkInitializer with its
 * no-argument constructor and sets a field whenever a member's int matches a case. It asks Gson
 * for an adapter by the field's plain class, since none of these fields is generic. write passes
 * the name writer the same int per field and then writes the value with the same class. The only
 * state the two methods share is the Gson instance and the name helpers set by the constructor.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.Executor;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson TypeAdapter for class
 * {@link WorkInitializer}.
 */
public class OptimizedWorkInitializerTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Set by the constructor. Read and write use these fields without null checks.
     */
    private Gson gson;
    /**
     * Used only by read, where the int its a call returns per member selects the case.
     */
    private b    nameIndexReader;
    /**
     * Used only by write, which passes it each field's int ahead of that field's value.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedWorkInitializerTypeAdapter(Gson gson, b nameIndexReader, d nameWriter)
    {
        this.gson            = gson;
        this.nameIndexReader = nameIndexReader;
        this.nameWriter      = nameWriter;
    }


    /**
     * Returns null for a JSON null, else a new WorkInitializer filled from matching members.
     * Unknown ints are skipped, a repeated member overwrites the earlier value, and fields without
     * a member keep what the constructor set.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();

            return null;
        }

        // Allocate a new instance.
        WorkInitializer workInitializer = new WorkInitializer(
        );

        // Fill the instance with data from the JsonReader.
        Gson gson            = this.gson;
        b    nameIndexReader = this.nameIndexReader;

        // Read the data in JSON format.
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int nameIndex = nameIndexReader.a(jsonReader);

            // Checked for each member. A JSON null value takes the else branch, which stores null
            // and consumes the token with nextNull.
            boolean isSet = jsonReader.peek() != JsonToken.NULL;

            switch (nameIndex)
            {
                // 164 must match the int write passes for executor; on a mismatch the member goes
                // to default and its value is dropped.
                case 164:
                {
                    if (isSet)
                    {
                        // A plain Class is enough because executor is not generic, unlike the
                        // Provider fields that need type tokens.
                        workInitializer.executor = gson.getAdapter(Executor.class).read(jsonReader);
                    }
                    else
                    {
                        workInitializer.executor = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 3569:
                {
                    if (isSet)
                    {
                        workInitializer.workScheduler = gson.getAdapter(WorkScheduler.class).read(jsonReader);
                    }
                    else
                    {
                        workInitializer.workScheduler = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 4293:
                {
                    if (isSet)
                    {
                        workInitializer.guard = gson.getAdapter(SynchronizationGuard.class).read(jsonReader);
                    }
                    else
                    {
                        workInitializer.guard = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 4774:
                {
                    if (isSet)
                    {
                        workInitializer.eventStore = gson.getAdapter(EventStore.class).read(jsonReader);
                    }
                    else
                    {
                        workInitializer.eventStore = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                // Discards the whole value of an unrecognized member, nested structures included,
                // so the loop stays aligned with the next member.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();

        return workInitializer;
    }


    /**
     * A null object becomes a JSON null. Any other object is cast to WorkInitializer, so a
     * different type throws ClassCastException, and it is written as one JSON object with members
     * in the order executor, eventStore, workScheduler, guard. That differs from read's case
     * order, which read does not rely on.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        WorkInitializer workInitializer = (WorkInitializer)object;

        // Write the data to JSON format.
        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        if (workInitializer != workInitializer.executor)
        {
            // 164 pairs with read's case 164 for executor.
            nameWriter.a(jsonWriter, 164);

            Executor executor = workInitializer.executor;

            // Uses the same class that read asks Gson for, so executor has one declared type in
            // both directions.
            a_2.a(gson, Executor.class, executor).write(jsonWriter, executor);
        }

        if ((Object) workInitializer != workInitializer.eventStore)
        {
            nameWriter.a(jsonWriter, 4774);

            EventStore eventStore = workInitializer.eventStore;

            a_2.a(gson, EventStore.class, eventStore).write(jsonWriter, eventStore);
        }

        if ((Object) workInitializer != workInitializer.workScheduler)
        {
            // 3569 pairs with read's case 3569 for workScheduler, and 4293 below pairs with guard.
            nameWriter.a(jsonWriter, 3569);

            WorkScheduler workScheduler = workInitializer.workScheduler;

            a_2.a(gson, WorkScheduler.class, workScheduler).write(jsonWriter, workScheduler);
        }

        if ((Object) workInitializer != workInitializer.guard)
        {
            nameWriter.a(jsonWriter, 4293);

            SynchronizationGuard guard = workInitializer.guard;

            a_2.a(gson, SynchronizationGuard.class, guard).write(jsonWriter, guard);
        }

        // Closes the object begun by beginObject after the last field.
        jsonWriter.endObject();
    }
}
