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
 * Gson adapter for MessageOptions. Both directions are delegated to the options object's own
 * a(...) methods.
 */
@SuppressWarnings("unchecked")
public class OptimizedDescriptorProtos$MessageOptionsTypeAdapter extends TypeAdapter
implements f
{
    private Gson gson;
    private d fieldWriter;
    private b fieldReader;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$MessageOptionsTypeAdapter(Gson gson,
                                                               b fieldReader,
                                                               d fieldWriter)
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
            // A null value is written as JSON null and no object is opened.
            out.nullValue();
        }
        else
        {
            ((DescriptorProtos.MessageOptions)value)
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
            // A fresh instance is filled in place from the reader by a(gson, in, fieldReader).
            DescriptorProtos.MessageOptions messageOptions =
                new DescriptorProtos.MessageOptions();

            messageOptions.a(gson, in, fieldReader);

            return messageOptions;
        }

        // Consumes the null token so the enclosing reader stays in step.
        in.nextNull();
        return null;
    }
}
