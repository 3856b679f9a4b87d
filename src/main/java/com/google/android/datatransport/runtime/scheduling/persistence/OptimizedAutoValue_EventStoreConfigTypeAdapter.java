/*
 * Converts AutoValue_EventStoreConfig objects to and from JSON for Gson. write emits one JSON
 * object with five members in the order a, b, c, d, e. Each member follows a tokenWriter call
 * carrying a fixed number. read builds an empty config and hands the reader, the Gson instance and
 * nameOptions to that config's a method, then returns the same instance.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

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

public class OptimizedAutoValue_EventStoreConfigTypeAdapter
extends TypeAdapter
implements f
{
    // Internal fields for storing the used Gson object, a special writer,
    // and the JSON name optimizer.
    private Gson           gson;
    private d              tokenWriter;
    private b              nameOptions;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAutoValue_EventStoreConfigTypeAdapter(Gson gson, b nameOptions, d tokenWriter)
    {
        this.gson        = gson;
        this.nameOptions = nameOptions;
        this.tokenWriter = tokenWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null config becomes JSON null, which read's NULL check turns back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            AutoValue_EventStoreConfig config = (AutoValue_EventStoreConfig)object;
            jsonWriter.beginObject();
            // Each value is preceded by a tokenWriter call with a number tied to its field: 1271
            // for a, 3378 for b, 181 for c, 2359 for d and 4028 for e.
            tokenWriter.a(jsonWriter, 1271);
            Long firstLong = config.a;
            // The Long field is written by the object that a_2.a returns for the Gson instance,
            // the long class and the value, not by jsonWriter.value.
            a_2.a(gson, long.class, firstLong).write(jsonWriter, firstLong);
            tokenWriter.a(jsonWriter, 3378);
            // The int fields are boxed and written directly as JSON numbers, so a b of 3 appears
            // as 3.
            jsonWriter.value(Integer.valueOf(config.b));
            tokenWriter.a(jsonWriter, 181);
            jsonWriter.value(Integer.valueOf(config.c));
            tokenWriter.a(jsonWriter, 2359);
            Long secondLong = config.d;
            a_2.a(gson, long.class, secondLong).write(jsonWriter, secondLong);
            tokenWriter.a(jsonWriter, 4028);
            jsonWriter.value(Integer.valueOf(config.e));
            jsonWriter.endObject();
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_EventStoreConfig config = new AutoValue_EventStoreConfig();
            // Reading passes on the Gson and nameOptions kept by the constructor, but tokenWriter
            // plays no part here.
            config.a(gson, jsonReader, nameOptions);
            return config;
        }
    }

}
