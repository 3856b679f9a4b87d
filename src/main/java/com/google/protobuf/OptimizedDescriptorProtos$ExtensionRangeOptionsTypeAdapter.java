/*
 * Converts DescriptorProtos.ExtensionRangeOptions to and from JSON for Gson. Both directions are
 * delegated: write calls toJson with the Gson instance and nameWriter, and read creates an empty
 * object and calls fromJson with the Gson instance and fieldIndex. Null is the only case handled
 * here.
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

public class OptimizedDescriptorProtos$ExtensionRangeOptionsTypeAdapter extends TypeAdapter
implements    f
{
    private Gson            gson;
    /**
     * fieldIndex is used only as the last argument to fromJson.
     */
    private b      fieldIndex;
    /**
     * nameWriter is used only as the last argument to toJson.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$ExtensionRangeOptionsTypeAdapter(Gson gson,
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
        // Without this check the toJson call below would throw NullPointerException on a null
        // value.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // A value of another type throws ClassCastException here.
        DescriptorProtos.ExtensionRangeOptions extensionRangeOptions =
            (DescriptorProtos.ExtensionRangeOptions)object;

        // Let the options write themselves.
        extensionRangeOptions.toJson(gson, jsonWriter, nameWriter);
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null yields null, mirroring write.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        DescriptorProtos.ExtensionRangeOptions extensionRangeOptionsObject =
            new DescriptorProtos.ExtensionRangeOptions();

        // Let the options read themselves.
        extensionRangeOptionsObject.fromJson(gson, reader, fieldIndex);

        // fromJson fills the object in place, and this method returns it.
        return extensionRangeOptionsObject;
    }
}
