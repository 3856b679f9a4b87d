/*
 * Converts FarmHashFingerprint64 instances to and from JSON for Gson. write emits JSON null for a
 * null value and otherwise an empty object with no properties. read turns a JSON null into null;
 * for anything else it constructs a new instance, passes the reader and the stored propertyNames
 * to the class's static b method, and returns the new instance.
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

// Targeting FarmHashFingerprint64.
public class OptimizedFarmHashFingerprint64TypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor and only passed along by read.
     */
    private b propertyNames;

    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedFarmHashFingerprint64TypeAdapter(Gson gson,
                                                     b propertyNames,
                                                     d optimizedJsonWriter)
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
        // A null token is consumed with skipValue so the stream is positioned after it, and no
        // instance is built.
        if ((reader.peek() == JsonToken.NULL))
        {
            reader.skipValue();
            return null;
        }

        FarmHashFingerprint64 object = new FarmHashFingerprint64();

        // Read the properties object and return this new above created object.
        FarmHashFingerprint64.b(reader, this.propertyNames);
        return object;
    }
}
