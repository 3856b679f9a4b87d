package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * {@link TypeAdapter} for {@link AutoValue_SchedulerConfig}.
 */
public class OptimizedAutoValue_SchedulerConfigTypeAdapter
extends     TypeAdapter
implements  f
{
private Gson         gson;
private b            indexReader;
private d            nameWriter;

/**
 * Keeps the Gson instance and the name reader and writer that write and read use.
 */
public OptimizedAutoValue_SchedulerConfigTypeAdapter(Gson gson, b indexReader, d nameWriter)
{
    this.gson        = gson;
    this.indexReader = indexReader;
    this.nameWriter  = nameWriter;
}

/**
 * Fields are written in declaration order, clock then values. read accepts them in any order.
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
    AutoValue_SchedulerConfig object    = (AutoValue_SchedulerConfig)anyObject;
    Gson             gson         = this.gson;
    d                nameWriter   = this.nameWriter;

    jsonWriter.beginObject();

    // clock
    if ((Object)object != object.a)
    {
        nameWriter.a(jsonWriter, 4070);
        a_2.a(gson, Clock.class, object.a).write(jsonWriter, object.a);
    }

    // values
    if ((Object)object != object.b)
    {
        nameWriter.a(jsonWriter, 3102);
        // The type token keeps the Map's Priority and ConfigValue parameters, so keys and values
        // get their own adapters rather than raw Map handling.
        a_2.a(gson, new AutoValue_SchedulerConfigvaluesTypeToken(), object.b).write(jsonWriter, object.b);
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
    AutoValue_SchedulerConfig object    = new AutoValue_SchedulerConfig();
    Gson             gson         = this.gson;
    b                indexReader  = this.indexReader;

    jsonReader.beginObject();

    // Read all key-value pairs.
    while (jsonReader.hasNext())
    {
        // 3102 and 4070 must equal the indexes used in write, or the field would be dropped as
        // unknown on read.
        int  index    = indexReader.a(jsonReader);
        // Is it a null value?
        boolean present = jsonReader.peek() != JsonToken.NULL;

        // Read the associated value.
        switch (index)
        {
            case 3102: // values
                if (present)
                {
                    // The same token type as in write, so a round trip uses the same Map element
                    // adapters.
                    object.b = (Map<Priority, SchedulerConfig.ConfigValue>)gson.getAdapter(new AutoValue_SchedulerConfigvaluesTypeToken()).read(jsonReader);
                    continue;
                }
                else
                {
                    object.b = null;
                    break;
                }

            case 4070: // clock
                if (present)
                {
                    object.a = (Clock)gson.getAdapter(Clock.class).read(jsonReader);
                    continue;
                }
                else
                {
                    object.a = null;
                    break;
                }

            // Unknown keys are passed to skipValue() and then continue, so nextNull() is not reached for them.
            default:
                jsonReader.skipValue();
                continue;
        }

        jsonReader.nextNull();
    }

    jsonReader.endObject();
    return object;
}

}
