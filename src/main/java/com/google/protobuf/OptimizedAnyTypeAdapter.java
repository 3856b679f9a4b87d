/*
 * Converts an Any to and from a JSON object, with typeUrl_ as text and value_ as a ByteString read
 * and written through Gson. write emits the two members, then lets toJsonBody$2351 add more before
 * closing the object. read turns each member name into an int through fieldNames.a and fills the
 * matching field. It skips a fixed set of ints and hands any other int to fromJsonField$2351. The
 * int given to tagWriter.a for each field equals the int its read case switches on.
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

public class OptimizedAnyTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAnyTypeAdapter(Gson gson, b fieldNames, d tagWriter)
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

        Any any = (Any)object;
        Gson      gson      = this.gson;

        d tagWriter = this.tagWriter;

        writer.beginObject();

        // Written unless the field holds the message itself.
        if ((Object)any != any.typeUrl_)
        {
            tagWriter.a(writer, 1309);
            writer.value(any.typeUrl_);
        }

        // Written unless the field holds the message itself.
        if ((Object)any != any.value_)
        {
            tagWriter.a(writer, 3123);
            // value_ goes through the adapter a_2.a yields for ByteString and the current value,
            // not through writer.value.
            TypeAdapter delegate = a_2.a(gson, ByteString.class, any.value_);
            delegate.write(writer, any.value_);
        }

        // Must come before endObject, so its output lands inside this object.
        any.toJsonBody$2351(gson, writer, tagWriter);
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

        // Fields whose members are absent keep the values the constructor set.
        Any any = new Any();
        Gson gson = this.gson;

        b fieldNames = this.fieldNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            int oldTag = fieldNames.a(reader);

            // Read before each case, so a null can be told apart without consuming it.
            boolean isNull = reader.peek() == JsonToken.NULL;

            switch (oldTag)
            {
                case 1309:
                {
                    if (isNull)
                    {
                        // An explicit null clears typeUrl_.
                        any.typeUrl_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // A boolean is stored as its text, so true becomes "true"; a number comes
                        // back from nextString as its text.
                        any.typeUrl_ =
                            reader.peek() == JsonToken.BOOLEAN
                                ? Boolean.toString(reader.nextBoolean())
                                : reader.nextString();
                    }

                    break;
                }
                case 2536:
                case 3390:
                case 4263:
                case 4417:
                {
                    // Members with these ints are consumed and discarded.
                    reader.skipValue();
                    break;
                }
                case 3123:
                {
                    if (isNull)
                    {
                        any.value_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        TypeAdapter delegate = gson.getAdapter(ByteString.class);
                        // Read with Gson's adapter for ByteString, the same declared type that
                        // write uses.
                        any.value_ = (ByteString)delegate.read(reader);
                    }

                    break;
                }
                default:
                {
                    // Any other int is left to the message itself, which must consume the value.
                    any.fromJsonField$2351(gson, reader, oldTag);
                    break;
                }
            }
        }
        reader.endObject();
        return any;
    }
}
