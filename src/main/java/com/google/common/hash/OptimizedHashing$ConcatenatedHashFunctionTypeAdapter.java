/*
 * Lets Gson serialize Hashing.ConcatenatedHashFunction by handing the work to methods on the
 * instance itself. Both directions handle JSON null here. For anything else, write casts the value
 * and calls its c method with the stored Gson instance, writer and nameWriter. read creates an
 * instance with the no-argument constructor, calls its b method with the Gson instance, reader and
 * propertyNames, and returns that same instance. The three fields are set once in the constructor
 * and never reassigned.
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

// Targeting Hashing$ConcatenatedHashFunction.
public class OptimizedHashing$ConcatenatedHashFunctionTypeAdapter extends TypeAdapter implements f
{
    private Gson             gson;
    private b propertyNames;
    private d  nameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHashing$ConcatenatedHashFunctionTypeAdapter(Gson gson,
                                                                b propertyNames,
                                                                d nameWriter)
    {
        this.gson          = gson;
        this.propertyNames = propertyNames;
        this.nameWriter    = nameWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException
    {
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        // A value of any other type fails here with ClassCastException.
        Hashing.ConcatenatedHashFunction mainObject = (       Hashing.ConcatenatedHashFunction)value;

        mainObject.c(gson, writer, nameWriter);
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if ((reader.peek() == JsonToken.NULL))
        {
            reader.skipValue();
            return null;
        }

        // Created before anything but the peeked token is consumed; b is called on this object and
        // the same reference is returned.
        Hashing.ConcatenatedHashFunction object = new Hashing.ConcatenatedHashFunction();

        object.b(gson, reader, propertyNames);
        return object;
    }
}
