/*
 * Converts each SchedulerConfig.Flag constant to and from a bare index value instead of a JSON
 * object. write picks the index by comparing the value by identity against the three constants and
 * hands it to nameWriter.b. read gets an index from indexReader.b and switches back to the
 * matching constant. Neither method keeps state between calls.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * {@link TypeAdapter} for {@link SchedulerConfig.Flag}.
 */
public class OptimizedSchedulerConfig$FlagTypeAdapter
extends               TypeAdapter
implements            f
{
private b            indexReader;
private d            nameWriter;

/**
 * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
 */
public OptimizedSchedulerConfig$FlagTypeAdapter(Gson gson, b indexReader, d nameWriter)
{
    // Only the two collaborators are stored; gson is dropped because no value here needs a nested
    // adapter.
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
    int  index  = anyObject == SchedulerConfig.Flag.NETWORK_UNMETERED ? 2386 :
                  anyObject == SchedulerConfig.Flag.DEVICE_IDLE       ? 304 :
                  anyObject == SchedulerConfig.Flag.DEVICE_CHARGING   ? 3817 :
                  -1;

    // No beginObject or endObject is written, so a flag becomes a single value, not an object.
    nameWriter.b(jsonWriter, index);
}

@Override
public Object read(JsonReader jsonReader) throws IOException
{
    if (jsonReader.peek() == JsonToken.NULL)
    {
        jsonReader.nextNull();
        return null;
    }
    // Read the object.
    Object object = null;

    // Read the index.
    int index = indexReader.b(jsonReader);

    // An index matching none of the three cases leaves object null, so null is returned.
    switch (index)
    {
        case 3817: // DEVICE_CHARGING
            object = SchedulerConfig.Flag.DEVICE_CHARGING;
            break;

        case 304: // DEVICE_IDLE
            object = SchedulerConfig.Flag.DEVICE_IDLE;
            break;

        case 2386: // NETWORK_UNMETERED
            object = SchedulerConfig.Flag.NETWORK_UNMETERED;
            break;
    }

    return object;
}

}
