package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.AlarmManager;
import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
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
 * {@link TypeAdapter} for {@link AlarmManagerScheduler}.
 */
public class OptimizedAlarmManagerSchedulerTypeAdapter
extends       TypeAdapter
implements    f
{
/**
 * Shared by write and read; field indexes here must match those used by other adapters for the
 * same field name, e.g. 2085 for context and 4450 for eventStore.
 */
private Gson         gson;
private b            indexReader;
private d            nameWriter;

/**
 * Keeps the Gson instance and the name reader and writer that write and read use.
 */
public OptimizedAlarmManagerSchedulerTypeAdapter(Gson gson, b indexReader, d nameWriter)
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
        jsonWriter.nullValue();
        return;
    }

    // Write the object.
    AlarmManagerScheduler object    = (AlarmManagerScheduler)anyObject;
    Gson             gson         = this.gson;
    d                nameWriter   = this.nameWriter;

    jsonWriter.beginObject();

    // context
    if ((Object)object != object.a)
    {
        nameWriter.a(jsonWriter, 2085);
        // The adapter is chosen from the declared type Context together with the runtime value, so
        // each field is written by its own adapter.
        a_2.a(gson, Context.class, object.a).write(jsonWriter, object.a);
    }

    // eventStore
    if ((Object)object != object.b)
    {
        nameWriter.a(jsonWriter, 4450);
        a_2.a(gson, EventStore.class, object.b).write(jsonWriter, object.b);
    }

    // alarmManager
    if ((Object)object != object.c)
    {
        nameWriter.a(jsonWriter, 139);
        a_2.a(gson, AlarmManager.class, object.c).write(jsonWriter, object.c);
    }

    // config
    if ((Object)object != object.d)
    {
        nameWriter.a(jsonWriter, 1973);
        a_2.a(gson, SchedulerConfig.class, object.d).write(jsonWriter, object.d);
    }

    // clock
    if ((Object)object != object.e)
    {
        nameWriter.a(jsonWriter, 4070);
        a_2.a(gson, Clock.class, object.e).write(jsonWriter, object.e);
    }

    jsonWriter.endObject();
}

/**
 * Keys may come in any order, and a key may repeat. When it repeats, the last value read wins.
 */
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
    AlarmManagerScheduler object    = new AlarmManagerScheduler();
    Gson             gson         = this.gson;
    b                indexReader  = this.indexReader;

    jsonReader.beginObject();

    // Read all key-value pairs.
    while (jsonReader.hasNext())
    {
        // This yields the same integer per field that write passed to nameWriter, so the case
        // labels below must match the write side.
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
                    // The value was consumed by its adapter, so continue skips the nextNull() call after
                    // the switch.
                    continue;
                }
                else
                {
                    // A JSON null clears the field, and break falls through to nextNull() to move past
                    // the null token.
                    object.b = null;
                    break;
                }

            case 4070: // clock
                if (present)
                {
                    object.e = (Clock)gson.getAdapter(Clock.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.e = null;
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
                    object.d = (SchedulerConfig)gson.getAdapter(SchedulerConfig.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.d = null;
                    break;
                }

            case 139: // alarmManager
                if (present)
                {
                    object.c = (AlarmManager)gson.getAdapter(AlarmManager.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.c = null;
                    break;
                }

            // Unknown keys go through skipValue() and continue, so they never reach nextNull() and never change
            // any field.
            default:
                jsonReader.skipValue();
                continue;
        }

        jsonReader.nextNull();
    }

    jsonReader.endObject();
    // Fields absent from the input keep whatever the no-argument constructor left in them.
    return object;
}

}
