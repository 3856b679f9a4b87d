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
 * Adapter for AbstractFuture.UnsafeAtomicHelper, which has no serialized fields: the output is
 * always an empty object.
 */
public class OptimizedAbstractFuture$UnsafeAtomicHelperTypeAdapter
extends TypeAdapter
implements f
{
    private b fieldReader;


    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedAbstractFuture$UnsafeAtomicHelperTypeAdapter(Gson gson,
                                                                 b fieldReader,
                                                                 d optimizedJsonWriter)
    {
        this.fieldReader = fieldReader;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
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

        AbstractFuture.UnsafeAtomicHelper obj =
            new AbstractFuture.UnsafeAtomicHelper();

        /**
         * Read the fields of the object from the input stream.
         */
        b fieldReader = this.fieldReader;
        boolean         hasValue;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // The returned index is ignored; the call still consumes the name so that skipValue
            // drops the matching value.
            fieldReader.a(jsonReader);

            jsonReader.skipValue();
        }

        // Input with any fields is accepted, but the result is always a freshly constructed
        // instance.
        jsonReader.endObject();

        return obj;
    }
}
