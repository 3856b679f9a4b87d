package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * {@link TypeAdapter} for {@link JobInfoScheduler}.
 */
public class OptimizedJobInfoSchedulerTypeAdapter
extends               TypeAdapter
implements            f
{
private Gson         gson;
private b            indexReader;
private d            nameWriter;

/**
 * Keeps the Gson instance and the name reader and writer that write and read use.
 */
public OptimizedJobInfoSchedulerTypeAdapter(Gson gson, b indexReader, d nameWriter)
{
    this.gson        = gson;
    this.indexReader = indexReader;
    this.nameWriter  = nameWriter;
}

/**
 * This writes only context, eventStore and config. Their indexes match the same fields in the
 * AlarmManagerScheduler and Uploader adapters.
 */
@Override
public void write(JsonWriter   jsonWriter,
                  Object anyObject) throws IOException
{
    // Is this a null value?
    if (anyObject == null)
    {
        jsonWriter.nullValue();
        return;
    }

    // Write the object.
    JobInfoScheduler object    = (JobInfoScheduler)anyObject;
    Gson             gson         = this.gson;
    d                nameWriter   = this.nameWriter;

    jsonWriter.beginObject();

    // context
    if ((Object)object != object.a)
    {
        nameWriter.a(jsonWriter, 2085);
        a_2.a(gson, Context.class, object.a).write(jsonWriter, object.a);
    }

    // eventStore
    if ((Object)object != object.b)
    {
        nameWriter.a(jsonWriter, 4450);
        a_2.a(gson, EventStore.class, object.b).write(jsonWriter, object.b);
    }

    // config
    if ((Object)object != object.c)
    {
        nameWriter.a(jsonWriter, 1973);
        // The runtime value picks the SchedulerConfig adapter, which may differ from the declared
        // type.
        a_2.a(gson, SchedulerConfig.class, object.c).write(jsonWriter, object.c);
    }

    jsonWriter.endObject();
}

@Override
public Object read(JsonReader jsonReader) throws IOException
{
    // Is this a null value?
    if (jsonReader.peek() == JsonToken.NULL)
    {
        jsonReader.skipValue();
        return null;
    }

    // Read the object.
    JobInfoScheduler object    = new JobInfoScheduler();
    Gson             gson         = this.gson;
    b                indexReader  = this.indexReader;

    jsonReader.beginObject();

    // Read all key-value pairs.
    while (jsonReader.hasNext())
    {
        // Must return 2085, 4450 or 1973 for the known keys, matching write; any other value is
        // treated as unknown.
        int  index    = indexReader.a(jsonReader);
        // Is it a null value?
        boolean present = jsonReader.peek() != JsonToken.NULL;

        // Read the associated value.
        switch (index)
        {
            case 4450: // eventStore
                if (present)
                {
                    object.b = (EventStore)gson.getAdapter(EventStore.class).read(jsonReader);
                    // continue skips nextNull(), because the adapter has already consumed the value.
                    continue;
                }
                else
                {
                    // break lets nextNull() run after a null, and the field is reset to null even if an
                    // earlier duplicate key set it.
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

            case 1973: // config
                if (present)
                {
                    object.c = (SchedulerConfig)gson.getAdapter(SchedulerConfig.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.c = null;
                    break;
                }

            // Unknown keys are consumed with skipValue() and never overwrite a field.
            default:
                jsonReader.skipValue();
                continue;
        }

        jsonReader.nextNull();
    }

    jsonReader.endObject();
    // Fields missing from the input keep the values from new JobInfoScheduler().
    return object;
}

}
