/*
 * Adapts ByteString.LiteralByteString to JSON by handing both directions to the instance itself.
 * write passes the Gson instance, the writer and tagWriter to the object's b method. read first
 * turns a JSON null into null; otherwise it builds a new instance and lets that instance's b
 * method fill it from the reader, using fieldNames.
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

public class OptimizedByteString$LiteralByteStringTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedByteString$LiteralByteStringTypeAdapter(Gson gson, b fieldNames, d tagWriter)
    {
        this.gson = gson;
        this.fieldNames = fieldNames;
        this.tagWriter = tagWriter;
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

        ByteString.LiteralByteString literalbytestring = (ByteString.LiteralByteString)object;

        // No beginObject or endObject is called here, so the whole JSON shape comes from this
        // call.
        literalbytestring.b(gson, writer, tagWriter);
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // If the next value is "null", we ignore it completely.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        // A new instance is created for each non-null value and returned after it has read itself.
        ByteString.LiteralByteString literalbytestring = new ByteString.LiteralByteString();

        literalbytestring.b(gson, reader, fieldNames);
        return literalbytestring;
    }
}
