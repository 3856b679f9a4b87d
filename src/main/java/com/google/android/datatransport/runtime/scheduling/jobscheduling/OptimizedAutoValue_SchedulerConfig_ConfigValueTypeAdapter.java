package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * {@link TypeAdapter} for {@link AutoValue_SchedulerConfig_ConfigValue}.
 */
public class OptimizedAutoValue_SchedulerConfig_ConfigValueTypeAdapter
extends       TypeAdapter
implements    f
{
private Gson         gson;
private b            indexReader;
private d            nameWriter;

/**
 * Keeps the Gson instance and the name reader and writer that write and read use.
 */
public OptimizedAutoValue_SchedulerConfig_ConfigValueTypeAdapter(Gson gson,
                                                                 b indexReader,
                                                                 d nameWriter)
{
    this.gson        = gson;
    this.indexReader = indexReader;
    this.nameWriter  = nameWriter;
}

/**
 * The two longs sit outside any self-reference check because primitives cannot refer to the
 * object; they appear in every output.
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
    AutoValue_SchedulerConfig_ConfigValue object    = (AutoValue_SchedulerConfig_ConfigValue)anyObject;
    Gson             gson         = this.gson;
    d                nameWriter   = this.nameWriter;

    jsonWriter.beginObject();

    // The two long values are always written.
    nameWriter.a(jsonWriter, 4714);
    // The long.class adapter is used here, while read uses Long.class for the same field.
    a_2.a(gson, long.class, object.a).write(jsonWriter, object.a);

    nameWriter.a(jsonWriter, 2076);
    a_2.a(gson, long.class, object.b).write(jsonWriter, object.b);

    // flags
    if ((Object)object != object.c)
    {
        nameWriter.a(jsonWriter, 1706);
        a_2.a(gson, new AutoValue_SchedulerConfig_ConfigValueflagsTypeToken(), object.c).write(jsonWriter, object.c);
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
    AutoValue_SchedulerConfig_ConfigValue object    = new AutoValue_SchedulerConfig_ConfigValue();
    Gson             gson         = this.gson;
    b                indexReader  = this.indexReader;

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
            // 2076 and 4714 carry no field-name comment. They map to b and a exactly as write
            // emits them, so both sides must change together.
            case 2076:
                if (present)
                {
                    object.b = (Long)gson.getAdapter(Long.class).read(jsonReader);
                    continue;
                }
                // A JSON null leaves b at its constructed value instead of clearing it, unlike
                // flags below. Then nextNull() consumes the null.
                break;

            case 4714:
                if (present)
                {
                    object.a = (Long)gson.getAdapter(Long.class).read(jsonReader);
                    continue;
                }
                break;

            case 1706: // flags
                if (present)
                {
                    // Read through the same flags type token as write, so each element goes
                    // through the Flag adapter.
                    object.c = (Set<SchedulerConfig.Flag>)gson.getAdapter(new AutoValue_SchedulerConfig_ConfigValueflagsTypeToken()).read(jsonReader);
                    continue;
                }
                else
                {
                    // A null flags entry clears the set, unlike the two long fields.
                    object.c = null;
                    break;
                }

            default:
                jsonReader.skipValue();
                continue;
        }

        jsonReader.nextNull();
    }

    jsonReader.endObject();
    // The longs keep their constructed values when they are missing from the input.
    return object;
}

}
