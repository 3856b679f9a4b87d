/*
 * Gives ByteString.SystemByteArrayCopier a JSON form of an empty object. write ignores the
 * copier's content and emits {} for any non-null value, or null otherwise. read turns a JSON null
 * into null; otherwise it creates a new copier, passes the reader and the name reader to the
 * static ByteString.SystemByteArrayCopier.a and returns the new instance.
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

public class OptimizedByteString$SystemByteArrayCopierTypeAdapter extends TypeAdapter
implements   f
{
    private b fieldNames;

    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedByteString$SystemByteArrayCopierTypeAdapter(Gson gson,
                                                                b fieldNames,
                                                                d optimizedJsonWriter)
    {
        this.fieldNames = fieldNames;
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

        // Any non-null copier becomes {}, since no members are written between these two calls.
        writer.beginObject();
        writer.endObject();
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

        // This new instance is what read returns, and the static call below is given no reference
        // to it.
        ByteString.SystemByteArrayCopier systembytearraycopier = new ByteString.SystemByteArrayCopier();

        ByteString.SystemByteArrayCopier.a(reader, fieldNames);
        return systembytearraycopier;
    }
}
