/*
 * Converts DescriptorProtos.EnumOptions to and from JSON for Gson and leaves all member handling
 * to the options object. write passes nameWriter to toJson and read passes fieldIndex to fromJson.
 * Only null is handled here, in both directions.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDescriptorProtos$EnumOptionsTypeAdapter extends TypeAdapter
implements    f
{
    private Gson            gson;
    /**
     * Handed to fromJson on each read; this adapter never calls it itself.
     */
    private b      fieldIndex;
    /**
     * Handed to toJson on each write; nothing else here uses it.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$EnumOptionsTypeAdapter(Gson gson, b fieldIndex, d nameWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.nameWriter = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // Nothing is written around the toJson call, so the whole JSON value comes from toJson.
        DescriptorProtos.EnumOptions enumOptions =
            (DescriptorProtos.EnumOptions)object;

        // Let the options write themselves.
        enumOptions.toJson(gson, jsonWriter, nameWriter);
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        // A fresh object is filled on every read. fromJson has to consume the entire value,
        // because this method returns straight after it.
        DescriptorProtos.EnumOptions enumOptionsObject =
            new DescriptorProtos.EnumOptions();

        // Let the options read themselves.
        enumOptionsObject.fromJson(gson, reader, fieldIndex);

        return enumOptionsObject;
    }
}
