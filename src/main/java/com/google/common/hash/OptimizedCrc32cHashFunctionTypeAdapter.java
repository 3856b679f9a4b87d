/*
 * Converts Crc32cHashFunction instances to and from JSON for Gson, with no field data carried in
 * either direction. write emits JSON null for a null value and otherwise an empty object. read
 * turns a JSON null into null and otherwise builds a fresh instance with the no-argument
 * constructor, walking the input object only to consume it.
 */
package com.google.common.hash;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

// Targeting Crc32cHashFunction.
// Skips the value of every JSON property.
public class OptimizedCrc32cHashFunctionTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor; read calls its a method once per property and ignores the
     * result.
     */
    private b propertyNames;

    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedCrc32cHashFunctionTypeAdapter(Gson gson, b propertyNames, d optimizedJsonWriter)
    {
        this.propertyNames = propertyNames;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException
    {
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        writer.beginObject();

        writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if ((reader.peek() == JsonToken.NULL))
        {
            reader.skipValue();
            return null;
        }

        Crc32cHashFunction object = new Crc32cHashFunction();

        b propertyNames = this.propertyNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The int this call returns is discarded, so no property name changes what read
            // produces.
            propertyNames.a(reader);

            // Every value is skipped whatever its type, so no property affects the returned
            // instance.
            reader.skipValue();
        }
        {
            // Requires the closing brace; for an input object with one property the loop runs once
            // and the result still equals a newly constructed instance.
            reader.endObject();

            return object;
        }
    }
}
