/*
 * Maps MultimapBuilder.LinkedListSupplier to and from JSON by identity with its shared INSTANCE,
 * without writing any fields. write passes 1683 to the name writer when the value is that INSTANCE
 * and -1 for any other non-null value, and never opens a JSON object. read takes a number from the
 * name reader and returns INSTANCE only for 1683, or null otherwise. A null supplier is written as
 * a JSON null, and a top-level JSON null reads back as null.
 */
package com.google.common.collect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMultimapBuilder$LinkedListSupplierTypeAdapter extends TypeAdapter implements f
{
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedMultimapBuilder$LinkedListSupplierTypeAdapter(Gson gson,
                                                                  b fieldNameReader,
                                                                  d fieldNameWriter)
    {
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter writer, Object instance)
        throws IOException
    {
        // Intercept NULLs.
        if (instance == null)
        {
            writer.nullValue();
            return;
        }

        // Write the instance.
        fieldNameWriter.b(writer, instance == MultimapBuilder.LinkedListSupplier.INSTANCE ? 1683 : -1);
    }


    @Override
    public Object read(JsonReader reader)
        throws IOException
    {
        // Intercept NULLs.
        if (reader.peek() == JsonToken.NULL)
        {
            // Just read the NULL value.
            reader.skipValue();
            return null;
        }

        // Read the instance.
        int fieldNameNumber = fieldNameReader.b(reader);

        // Any number other than 1683 gives null, so read never constructs a supplier. The result
        // is either the shared INSTANCE or null.
        return fieldNameNumber == 1683 ?
            MultimapBuilder.LinkedListSupplier.INSTANCE : null;
    }
}
