/*
 * Converts WorkInitializer_Factory objects to and from JSON objects for Gson, covering its four
 * Provider fields executor, eventStore, workScheduler and guard. read builds an instance with the
 * no-argument constructor and sets a field whenever a member's int matches a case. Each field's
 * adapter comes from Gson through a TypeToken subclass that keeps the Provider's type argument.
 * write passes the name writer the same int per field that read expects and writes the value
 * through the same token. The constructor sets the Gson instance and name helpers, and both
 * methods share them.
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

import javax.inject.Provider;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson TypeAdapter for class
 * {@link WorkInitializer_Factory}.
 */
public class OptimizedWorkInitializer_FactoryTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Set by the constructor and used without null checks.
     */
    private Gson gson;
    /**
     * Used only by read, where the int returned by its a call picks the field to set.
     */
    private b    nameIndexReader;
    /**
     * Used only by write, which hands it a field's int before writing that field.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedWorkInitializer_FactoryTypeAdapter(Gson gson, b nameIndexReader, d nameWriter)
    {
        this.gson            = gson;
        this.nameIndexReader = nameIndexReader;
        this.nameWriter      = nameWriter;
    }


    /**
     * Returns null for a JSON null, else a new WorkInitializer_Factory filled from the members
     * whose ints match a case. Members may come in any order, a repeated one overwrites the
     * earlier value, an unknown one is skipped, and a field with no member keeps what the
     * constructor set.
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
        WorkInitializer_Factory workInitializer_Factory = new WorkInitializer_Factory(
        );

        // Fill the instance with data from the JsonReader.
        Gson gson            = this.gson;
        b    nameIndexReader = this.nameIndexReader;

        // Read the data in JSON format.
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int nameIndex = nameIndexReader.a(jsonReader);

            // False only for an explicit JSON null. The else branches then store null and consume
            // the token with nextNull so the loop moves on.
            boolean isSet = jsonReader.peek() != JsonToken.NULL;

            switch (nameIndex)
            {
                // 2672 must match what write passes for eventStore; case order here differs from
                // write's, which is harmless because each member is dispatched alone.
                case 2672:
                {
                    if (isSet)
                    {
                        // The store token carries Provider<EventStore>, so Gson looks up an
                        // adapter for that parameterized type and not the raw Provider.
                        workInitializer_Factory.eventStore = gson.getAdapter(new WorkInitializer_FactorystoreProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        // Null is set explicitly, overriding any earlier value read for this key.
                        workInitializer_Factory.eventStore = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 2890:
                {
                    if (isSet)
                    {
                        workInitializer_Factory.guard = gson.getAdapter(new WorkInitializer_FactoryguardProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        workInitializer_Factory.guard = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 2902:
                {
                    if (isSet)
                    {
                        workInitializer_Factory.executor = gson.getAdapter(new WorkInitializer_FactoryexecutorProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        workInitializer_Factory.executor = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 4171:
                {
                    if (isSet)
                    {
                        // The scheduler token carries Provider<WorkScheduler>, matching the type
                        // of the workScheduler field it fills.
                        workInitializer_Factory.workScheduler = gson.getAdapter(new WorkInitializer_FactoryschedulerProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        workInitializer_Factory.workScheduler = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                // Skips the entire value of an unrecognized member, nested objects or arrays
                // included, keeping the reader on member boundaries.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace so the caller's reader stands after this object.
        jsonReader.endObject();

        return workInitializer_Factory;
    }


    /**
     * A null object becomes a JSON null. Any other object is cast to WorkInitializer_Factory, so
     * another type throws ClassCastException. Members are written as executor, eventStore,
     * workScheduler, guard, each under the int read's matching case expects.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        WorkInitializer_Factory workInitializer_Factory = (WorkInitializer_Factory)object;

        // Write the data to JSON format.
        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object)workInitializer_Factory != workInitializer_Factory.executor)
        {
            // 2902 pairs with read's case 2902 for executor.
            nameWriter.a(jsonWriter, 2902);

            Provider<Executor> executor = workInitializer_Factory.executor;

            a_2.a(gson, new WorkInitializer_FactoryexecutorProviderTypeToken(), executor).write(jsonWriter, executor);
        }

        if ((Object)workInitializer_Factory != workInitializer_Factory.eventStore)
        {
            nameWriter.a(jsonWriter, 2672);

            Provider<EventStore> eventStore = workInitializer_Factory.eventStore;

            // Same token as read's case 2672, so eventStore goes through one Provider<EventStore>
            // type in both directions.
            a_2.a(gson, new WorkInitializer_FactorystoreProviderTypeToken(), eventStore).write(jsonWriter, eventStore);
        }

        if ((Object)workInitializer_Factory != workInitializer_Factory.workScheduler)
        {
            nameWriter.a(jsonWriter, 4171);

            Provider<WorkScheduler> workScheduler = workInitializer_Factory.workScheduler;

            a_2.a(gson, new WorkInitializer_FactoryschedulerProviderTypeToken(), workScheduler).write(jsonWriter, workScheduler);
        }

        if ((Object)workInitializer_Factory != workInitializer_Factory.guard)
        {
            // 2890 pairs with read's case 2890 for guard, the last member written.
            nameWriter.a(jsonWriter, 2890);

            Provider<SynchronizationGuard> guard = workInitializer_Factory.guard;

            a_2.a(gson, new WorkInitializer_FactoryguardProviderTypeToken(), guard).write(jsonWriter, guard);
        }

        // Closes the object opened by beginObject once all four fields have been handled.
        jsonWriter.endObject();
    }
}
