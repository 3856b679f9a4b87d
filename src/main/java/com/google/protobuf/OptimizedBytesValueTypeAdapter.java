/*
 * Converts a BytesValue to and from a JSON object whose known field is value_, a ByteString. write
 * emits value_ under the int given to tagWriter.a, then lets toJsonBody$2351 add members before
 * closing the object. read switches on the int fieldNames.a yields for each member: it reads
 * value_ through Gson's ByteString adapter, skips three ints and hands any other int to
 * fromJsonField$2351.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBytesValueTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBytesValueTypeAdapter(Gson gson, b fieldNames, d tagWriter)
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

        BytesValue bytesvalue = (BytesValue)object;
        Gson      gson      = this.gson;

        d tagWriter = this.tagWriter;

        writer.beginObject();

        // Written unless the field holds the message itself.
        if ((Object)bytesvalue != bytesvalue.value_)
        {
            tagWriter.a(writer, 3123);
            // The adapter comes from a_2.a, with ByteString as the declared type and the current
            // value.
            TypeAdapter delegate = a_2.a(gson, ByteString.class, bytesvalue.value_);
            delegate.write(writer, bytesvalue.value_);
        }

        // Runs while the object is still open, so its output stays inside it.
        bytesvalue.toJsonBody$2351(gson, writer, tagWriter);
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

        // Absent members leave the constructor's value in place.
        BytesValue bytesvalue = new BytesValue();
        Gson gson = this.gson;

        b fieldNames = this.fieldNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            int oldTag = fieldNames.a(reader);

            // Peeked before the case, so a null is told apart without being consumed.
            boolean isNull = reader.peek() == JsonToken.NULL;

            switch (oldTag)
            {
                case 3123:
                {
                    if (isNull)
                    {
                        // An explicit null clears value_.
                        bytesvalue.value_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        TypeAdapter delegate = gson.getAdapter(ByteString.class);
                        // Read with the same declared type that write uses.
                        bytesvalue.value_ = (ByteString)delegate.read(reader);
                    }

                    break;
                }
                case 3390:
                case 4263:
                case 4417:
                {
                    // These ints are consumed and ignored.
                    reader.skipValue();
                    break;
                }
                default:
                {
                    // Any other int goes to the message, which must consume the value.
                    bytesvalue.fromJsonField$2351(gson, reader, oldTag);
                    break;
                }
            }
        }
        reader.endObject();
        return bytesvalue;
    }
}
