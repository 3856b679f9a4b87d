/*
 * Writes an Uploader as a JSON object and rebuilds one from such an object, field by field, across
 * its seven fields a to g. write emits a name index through nameWriter and then the field value
 * through the adapter from a_2.a with the shared Gson. read gets each key's index from
 * indexReader, switches on it and fills the matching field of a newly built Uploader. Each field
 * uses the same index in both methods, so the two must be changed together when a field is added
 * or renumbered.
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

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * {@link TypeAdapter} for {@link Uploader}.
 */
public class OptimizedUploaderTypeAdapter
extends      TypeAdapter
implements   f
{
private Gson         gson;
private b            indexReader;
/**
 * Set once at construction; write uses only gson and nameWriter, and read uses only gson and
 * indexReader.
 */
private d            nameWriter;

/**
 * Keeps the Gson instance and the name reader and writer that write and read use.
 */
public OptimizedUploaderTypeAdapter(Gson gson, b indexReader, d nameWriter)
{
    this.gson        = gson;
    this.indexReader = indexReader;
    this.nameWriter  = nameWriter;
}

@Override
public void write(JsonWriter   jsonWriter,
                  Object anyObject) throws IOException
{
    // Is this a null value?
    if (anyObject == null)
    {
        // A null Uploader becomes a JSON null, not an empty object.
        jsonWriter.nullValue();
        return;
    }

    // Write the object.
    Uploader     object    = (Uploader)anyObject;
    Gson         gson         = this.gson;
    d            nameWriter   = this.nameWriter;

    jsonWriter.beginObject();

    // context
    if ((Object)object != object.a)
    {
        nameWriter.a(jsonWriter, 2085);
        // Each field's name index is written right before its value, so a reader sees the key and
        // then the value.
        a_2.a(gson, Context.class, object.a).write(jsonWriter, object.a);
    }

    // backendRegistry
    if ((Object)object != object.b)
    {
        nameWriter.a(jsonWriter, 2047);
        a_2.a(gson, BackendRegistry.class, object.b).write(jsonWriter, object.b);
    }

    // eventStore
    if ((Object)object != object.c)
    {
        nameWriter.a(jsonWriter, 4450);
        a_2.a(gson, EventStore.class, object.c).write(jsonWriter, object.c);
    }

    // workScheduler
    if ((Object)object != object.d)
    {
        nameWriter.a(jsonWriter, 3770);
        a_2.a(gson, WorkScheduler.class, object.d).write(jsonWriter, object.d);
    }

    // executor
    if ((Object)object != object.e)
    {
        nameWriter.a(jsonWriter, 164);
        a_2.a(gson, Executor.class, object.e).write(jsonWriter, object.e);
    }

    // synchronizationGuard
    if ((Object)object != object.f)
    {
        nameWriter.a(jsonWriter, 4293);
        a_2.a(gson, SynchronizationGuard.class, object.f).write(jsonWriter, object.f);
    }

    // clock
    if ((Object)object != object.g)
    {
        nameWriter.a(jsonWriter, 4070);
        a_2.a(gson, Clock.class, object.g).write(jsonWriter, object.g);
    }

    // endObject closes the object even when every field was left out, which gives {}.
    jsonWriter.endObject();
}

@Override
public Object read(JsonReader jsonReader) throws IOException
{
    // Is this a null value?
    if (jsonReader.peek() == JsonToken.NULL)
    {
        // skipValue consumes the null token, so the caller's reader has moved past it before null
        // is returned.
        jsonReader.skipValue();
        return null;
    }

    // Read the object.
    Uploader     object    = new Uploader();
    Gson         gson         = this.gson;
    b            indexReader  = this.indexReader;

    // Keys may come in any order; the switch below, not key position, picks the field, and a
    // repeated key overwrites the earlier value.
    jsonReader.beginObject();

    // Read all key-value pairs.
    while (jsonReader.hasNext())
    {
        int  index    = indexReader.a(jsonReader);
        // Is it a null value?
        boolean present = jsonReader.peek() != JsonToken.NULL;

        // Read the associated value.
        switch (index)
        {
            case 4450: // eventStore
                if (present)
                {
                    object.c = (EventStore)gson.getAdapter(EventStore.class).read(jsonReader);
                    // The value has been consumed, so continue bypasses nextNull().
                    continue;
                }
                else
                {
                    // A JSON null resets the field, and nextNull() then consumes the null token.
                    object.c = null;
                    break;
                }

            // Every case follows the eventStore pattern: a value goes through Gson's adapter for
            // the field type and then continue, while a null clears the field and breaks to
            // nextNull.
            case 4070: // clock
                if (present)
                {
                    object.g = (Clock)gson.getAdapter(Clock.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.g = null;
                    break;
                }

            case 3770: // workScheduler
                if (present)
                {
                    // WorkScheduler is looked up by its declared type, so Gson must have an
                    // adapter registered or derivable for it, or getAdapter fails.
                    object.d = (WorkScheduler)gson.getAdapter(WorkScheduler.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.d = null;
                    break;
                }

            case 2047: // backendRegistry
                if (present)
                {
                    object.b = (BackendRegistry)gson.getAdapter(BackendRegistry.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.b = null;
                    break;
                }

            case 2085: // context
                if (present)
                {
                    object.a = (Context)gson.getAdapter(Context.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.a = null;
                    break;
                }

            case 164: // executor
                if (present)
                {
                    object.e = (Executor)gson.getAdapter(Executor.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.e = null;
                    break;
                }

            case 4293: // synchronizationGuard
                if (present)
                {
                    // The result is cast to the field type, so an adapter that returns another
                    // type fails here with a ClassCastException.
                    object.f = (SynchronizationGuard)gson.getAdapter(SynchronizationGuard.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.f = null;
                    break;
                }

            // Keys with no known index are consumed by skipValue() and leave every field unchanged.
            default:
                // Skipping the whole value, nested objects included, keeps the reader aligned on
                // the next key.
                jsonReader.skipValue();
                continue;
        }

        // Reached only from a null branch; it consumes the null that peek saw, and without it the
        // next key read would meet that null instead.
        jsonReader.nextNull();
    }

    jsonReader.endObject();
    // Fields with no key in the input keep whatever value the Uploader constructor gave them.
    return object;
}

}
