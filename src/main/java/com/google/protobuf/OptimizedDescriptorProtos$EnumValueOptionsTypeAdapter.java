/*
 * Converts DescriptorProtos.EnumValueOptions to and from JSON for Gson by delegating to the
 * options object. The object writes itself with toJson using nameWriter and reads itself with
 * fromJson using fieldIndex. The adapter itself only maps null to JSON null and back.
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

public class OptimizedDescriptorProtos$EnumValueOptionsTypeAdapter extends TypeAdapter
implements    f
{
    private Gson            gson;
    /**
     * Passed unchanged to fromJson, so read needs it set.
     */
    private b      fieldIndex;
    /**
     * Passed unchanged to toJson, so write needs it set.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$EnumValueOptionsTypeAdapter(Gson gson,
                                                                 b fieldIndex,
                                                                 d nameWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.nameWriter = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null is written as JSON null without calling toJson.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // Any other type makes this cast throw ClassCastException.
        DescriptorProtos.EnumValueOptions enumValueOptions =
            (DescriptorProtos.EnumValueOptions)object;

        // Let the options write themselves.
        enumValueOptions.toJson(gson, jsonWriter, nameWriter);
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // The peek lets a JSON null be consumed here rather than passed on to fromJson.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        // A new object is created per read, so nothing carries over between calls.
        DescriptorProtos.EnumValueOptions enumValueOptionsObject =
            new DescriptorProtos.EnumValueOptions();

        // Let the options read themselves.
        enumValueOptionsObject.fromJson(gson, reader, fieldIndex);

        return enumValueOptionsObject;
    }
}
