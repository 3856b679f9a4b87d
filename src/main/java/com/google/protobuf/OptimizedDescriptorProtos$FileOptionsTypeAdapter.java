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

/**
 * Gson adapter for FileOptions. Both directions are delegated to the options object's own a(...)
 * methods, which handle every field.
 */
@SuppressWarnings("unchecked")
public class OptimizedDescriptorProtos$FileOptionsTypeAdapter extends TypeAdapter
implements f
{
    private Gson gson;
    private d fieldWriter;
    private b fieldReader;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$FileOptionsTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Writes the given value to the JSON stream.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // Write a null value for a null object.
        if (value == null)
        {
            // A null options value is written as JSON null, so no object is produced.
            out.nullValue();
        }
        else
        {
            ((DescriptorProtos.FileOptions)value)
                .a(gson, out, fieldWriter);
        }
    }


    /**
     * Reads a value from the JSON stream.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Read an object unless the next token is null.
        if (in.peek() != JsonToken.NULL)
        {
            // A fresh instance is filled in place by a(gson, in, fieldReader).
            DescriptorProtos.FileOptions fileOptions =
                new DescriptorProtos.FileOptions();

            fileOptions.a(gson, in, fieldReader);

            return fileOptions;
        }

        // Consumes the null token so the enclosing reader can move on.
        in.nextNull();
        return null;
    }
}
