/*
 * Converts Uploader_Factory objects to and from JSON objects for Gson, covering its seven Provider
 * fields. read builds an instance with the no-argument constructor and sets a field whenever a
 * member's int matches one of its switch cases. It asks Gson for that field's adapter through a
 * TypeToken subclass, so the Provider's type argument is kept. write hands the name writer the
 * same int per field that read's switch expects, then writes the value through the same token. The
 * constructor sets the Gson instance and the two name helpers, both methods share them, and
 * nothing else is kept between calls.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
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
 * {@link Uploader_Factory}.
 */
public class OptimizedUploader_FactoryTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Set by the constructor; read and write use these fields without null checks.
     */
    private Gson gson;
    /**
     * Used only by read, where the int returned by its a call for each member picks the switch
     * case.
     */
    private b    nameIndexReader;
    /**
     * Used only by write, which passes it the writer and a field's int before writing that field's
     * value.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUploader_FactoryTypeAdapter(Gson gson, b nameIndexReader, d nameWriter)
    {
        this.gson            = gson;
        this.nameIndexReader = nameIndexReader;
        this.nameWriter      = nameWriter;
    }


    /**
     * Returns null for a JSON null, else a new Uploader_Factory filled from the object's members.
     * Members may arrive in any order, since each is dispatched on its own int, and a repeated
     * member overwrites the earlier value. A member whose int has no case is skipped, and a field
     * with no member keeps what the constructor set.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null gives a null result, and skipValue consumes that token so the caller's
        // reader stands past this value.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();

            return null;
        }

        // Allocate a new instance.
        Uploader_Factory optimizedUploader_Factory = new Uploader_Factory(
        );

        // Fill the instance with data from the JsonReader.
        Gson gson            = this.gson;
        b    nameIndexReader = this.nameIndexReader;

        // Read the data in JSON format.
        jsonReader.beginObject();
        // One pass per member. beginObject above fails if the value is not an object, and the loop
        // stops at the closing brace.
        while (jsonReader.hasNext())
        {
            int nameIndex = nameIndexReader.a(jsonReader);

            // isSet is false only for an explicit JSON null. The null branches store null and
            // consume the token with nextNull, so every case leaves the reader past the value.
            boolean isSet = jsonReader.peek() != JsonToken.NULL;

            switch (nameIndex)
            {
                // Each case int must match the one write passes for the same field, here 118 for
                // contextProvider. If the two drift apart, a written member falls into default and
                // is lost on read.
                case 118:
                {
                    if (isSet)
                    {
                        // The TypeToken subclass keeps the type argument, so Gson resolves an
                        // adapter for Provider<Context> rather than the raw Provider. The other
                        // cases do the same for their own Provider types.
                        optimizedUploader_Factory.contextProvider = gson.getAdapter(new Uploader_FactorycontextProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        // Null is set explicitly, so a null member that comes later overrides an
                        // earlier value for the same key.
                        optimizedUploader_Factory.contextProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 765:
                {
                    if (isSet)
                    {
                        optimizedUploader_Factory.workSchedulerProvider = gson.getAdapter(new Uploader_FactoryworkSchedulerProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        optimizedUploader_Factory.workSchedulerProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 3670:
                {
                    if (isSet)
                    {
                        optimizedUploader_Factory.backendRegistryProvider = gson.getAdapter(new Uploader_FactorybackendRegistryProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        optimizedUploader_Factory.backendRegistryProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 4036:
                {
                    if (isSet)
                    {
                        optimizedUploader_Factory.eventStoreProvider = gson.getAdapter(new Uploader_FactoryeventStoreProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        optimizedUploader_Factory.eventStoreProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 2902:
                {
                    if (isSet)
                    {
                        optimizedUploader_Factory.executorProvider = gson.getAdapter(new Uploader_FactoryexecutorProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        optimizedUploader_Factory.executorProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 2890:
                {
                    if (isSet)
                    {
                        optimizedUploader_Factory.guardProvider = gson.getAdapter(new Uploader_FactoryguardProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        optimizedUploader_Factory.guardProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 4513:
                {
                    if (isSet)
                    {
                        optimizedUploader_Factory.clockProvider = gson.getAdapter(new Uploader_FactoryclockProviderTypeToken()).read(jsonReader);
                    }
                    else
                    {
                        optimizedUploader_Factory.clockProvider = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                // Skips the whole value of an unrecognized member, nested objects or arrays
                // included, so hasNext then sees the following member.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        jsonReader.endObject();

        return optimizedUploader_Factory;
    }


    /**
     * A null object becomes a JSON null. Anything else is cast to Uploader_Factory, so another
     * type throws ClassCastException. Members go out in the order context, backend registry, event
     * store, work scheduler, executor, guard, clock, which differs from read's case order; read
     * does not depend on order.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        Uploader_Factory optimizedUploader_Factory = (Uploader_Factory)object;

        // Write the data to JSON format.
        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.contextProvider)
        {
            // 118 here matches read's case 118, which sends the value back into contextProvider.
            nameWriter.a(jsonWriter, 118);

            Provider<Context> contextProvider = optimizedUploader_Factory.contextProvider;

            // Passes the same type token as read, so both directions use the Provider<Context>
            // type. The field is read once into a local, and that one value goes to both a_2.a and
            // write.
            a_2.a(gson, new Uploader_FactorycontextProviderTypeToken(), contextProvider).write(jsonWriter, contextProvider);
        }

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.backendRegistryProvider)
        {
            nameWriter.a(jsonWriter, 3670);

            Provider<BackendRegistry> backendRegistryProvider = optimizedUploader_Factory.backendRegistryProvider;

            a_2.a(gson, new Uploader_FactorybackendRegistryProviderTypeToken(), backendRegistryProvider).write(jsonWriter, backendRegistryProvider);
        }

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.eventStoreProvider)
        {
            nameWriter.a(jsonWriter, 4036);

            Provider<EventStore> eventStoreProvider = optimizedUploader_Factory.eventStoreProvider;

            a_2.a(gson, new Uploader_FactoryeventStoreProviderTypeToken(), eventStoreProvider).write(jsonWriter, eventStoreProvider);
        }

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.workSchedulerProvider)
        {
            // 765 comes after 4036 here though read lists it second; only the pairing of int and
            // field has to match.
            nameWriter.a(jsonWriter, 765);

            Provider<WorkScheduler> workSchedulerProvider = optimizedUploader_Factory.workSchedulerProvider;

            a_2.a(gson, new Uploader_FactoryworkSchedulerProviderTypeToken(), workSchedulerProvider).write(jsonWriter, workSchedulerProvider);
        }

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.executorProvider)
        {
            nameWriter.a(jsonWriter, 2902);

            Provider<Executor> executorProvider = optimizedUploader_Factory.executorProvider;

            a_2.a(gson, new Uploader_FactoryexecutorProviderTypeToken(), executorProvider).write(jsonWriter, executorProvider);
        }

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.guardProvider)
        {
            nameWriter.a(jsonWriter, 2890);

            Provider<SynchronizationGuard> guardProvider = optimizedUploader_Factory.guardProvider;

            a_2.a(gson, new Uploader_FactoryguardProviderTypeToken(), guardProvider).write(jsonWriter, guardProvider);
        }

        if ((Object)optimizedUploader_Factory != optimizedUploader_Factory.clockProvider)
        {
            nameWriter.a(jsonWriter, 4513);

            Provider<Clock> clockProvider = optimizedUploader_Factory.clockProvider;

            a_2.a(gson, new Uploader_FactoryclockProviderTypeToken(), clockProvider).write(jsonWriter, clockProvider);
        }

        // Closes the object opened by beginObject; any path past that call reaches here unless a
        // write throws.
        jsonWriter.endObject();
    }
}
