/*
 * Lets Gson read and write NioByteString values while handling JSON null here. Null becomes a JSON
 * null literal on write, and a JSON null token becomes null on read. All non-null work goes to the
 * object's own a overloads, with nameWriter passed when writing and fieldLookup when reading.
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

public class OptimizedNioByteStringTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only to pass to the a call in read.
     */
    private b    fieldLookup;
    /**
     * Used only to pass to the a call in write.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedNioByteStringTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        ((NioByteString)object).a(gson, writer, nameWriter);
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            // Consumes the null token so the reader moves past it before returning.
            reader.nextNull();
            return null;
        }

        // An empty instance is created first and then handed to a, so the result is returned only
        // after that call completes without throwing.
        NioByteString nioByteString = new NioByteString();

        nioByteString.a(gson, reader, fieldLookup);

        return nioByteString;
    }
}
