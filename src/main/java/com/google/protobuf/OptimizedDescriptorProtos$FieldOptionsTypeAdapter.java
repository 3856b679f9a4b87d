/*
 * Converts DescriptorProtos.FieldOptions to and from JSON for Gson by handing each direction to
 * the options object: toJson with nameWriter when writing, and fromJson with fieldIndex when
 * reading. The adapter only turns null into JSON null and back.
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

public class OptimizedDescriptorProtos$FieldOptionsTypeAdapter extends TypeAdapter
implements    f
{
    private Gson            gson;
    /**
     * Stored for read, which passes it to fromJson.
     */
    private b      fieldIndex;
    /**
     * Stored for write, which passes it to toJson.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$FieldOptionsTypeAdapter(Gson gson, b fieldIndex, d nameWriter)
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

        // The cast throws ClassCastException for any value other than FieldOptions.
        DescriptorProtos.FieldOptions fieldOptions =
            (DescriptorProtos.FieldOptions)object;

        // Let the options write themselves.
        fieldOptions.toJson(gson, jsonWriter, nameWriter);
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed here, so fromJson never sees it.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        DescriptorProtos.FieldOptions fieldOptionsObject =
            new DescriptorProtos.FieldOptions();

        // Let the options read themselves.
        fieldOptionsObject.fromJson(gson, reader, fieldIndex);

        // The new object is returned after fromJson fills it.
        return fieldOptionsObject;
    }
}
