/*
 * Converts AbstractIdleService.ThreadNameSupplier objects to and from JSON without carrying any
 * field in either direction. write emits an empty object for any non-null value. read builds a
 * fresh instance, passes the reader and fieldReader to the static ThreadNameSupplier.a, and
 * returns that instance.
 */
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

public class OptimizedAbstractIdleService$ThreadNameSupplierTypeAdapter
extends TypeAdapter
implements f
{
    private b fieldReader;


    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedAbstractIdleService$ThreadNameSupplierTypeAdapter(Gson gson,
                                                                      b fieldReader,
                                                                      d optimizedJsonWriter)
    {
        this.fieldReader = fieldReader;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        // Null yields a JSON null, and any other value yields an empty object whatever its state.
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
        // The null token is consumed before returning, so the reader is left at the following
        // token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        AbstractIdleService.ThreadNameSupplier obj =
            new AbstractIdleService.ThreadNameSupplier();
        // No beginObject has been called here, so the static a receives the reader positioned at
        // the start of the object.
        AbstractIdleService.ThreadNameSupplier.a(jsonReader, fieldReader);

        return obj;
    }
}
