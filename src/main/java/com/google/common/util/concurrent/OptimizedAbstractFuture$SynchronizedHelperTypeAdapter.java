package com.google.common.util.concurrent;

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
 * Adapter for AbstractFuture.SynchronizedHelper, which has no serialized fields: it writes an
 * empty object and reads back a fresh instance.
 */
public class OptimizedAbstractFuture$SynchronizedHelperTypeAdapter
extends TypeAdapter
implements f
{
    private b fieldReader;


    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedAbstractFuture$SynchronizedHelperTypeAdapter(Gson gson,
                                                                 b fieldReader,
                                                                 d optimizedJsonWriter)
    {
        this.fieldReader = fieldReader;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        // Null maps to JSON null in both directions, so a missing helper stays distinct from an
        // empty one.
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        /**
         * Write the fields of the object to the output stream.
         */
        jsonWriter.beginObject();
        
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        AbstractFuture.SynchronizedHelper obj =
            new AbstractFuture.SynchronizedHelper();

        /**
         * Read the fields of the object from the input stream.
         */
        b fieldReader = this.fieldReader;

        jsonReader.beginObject();

        // Every member of the input object is skipped, but the names still have to pass through
        // the field reader so the stream stays in step.
        while (jsonReader.hasNext())
        {
            switch (fieldReader.a(jsonReader))
            {
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return obj;
    }
}
