/*
 * Converts a BoolValue to and from a JSON object whose single known field is value_. write always
 * emits value_, then lets toJsonBody$2351 add members before endObject. read switches on the int
 * fieldNames.a returns for each member: it reads value_ through Gson's Boolean adapter, skips
 * three ints and passes any other int to fromJsonField$2351.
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

public class OptimizedBoolValueTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBoolValueTypeAdapter(Gson gson, b fieldNames, d tagWriter)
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

        BoolValue boolvalue = (BoolValue)object;
        Gson      gson      = this.gson;

        d tagWriter = this.tagWriter;

        writer.beginObject();

        // value_ is written on every call, with no guard.
        tagWriter.a(writer, 3123);
        writer.value(boolvalue.value_);

        boolvalue.toJsonBody$2351(gson, writer, tagWriter);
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

        // If value_ is absent or null in the input, it keeps the constructor's value.
        BoolValue boolvalue = new BoolValue();
        Gson gson = this.gson;

        b fieldNames = this.fieldNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            int oldTag = fieldNames.a(reader);

            boolean isNull = reader.peek() == JsonToken.NULL;

            switch (oldTag)
            {
                case 3123:
                {
                    if (isNull)
                    {
                        // A null is consumed and ignored rather than stored.
                        reader.nextNull();
                    }
                    else
                    {
                        // Gson's Boolean adapter reads true or false and also parses a string, so
                        // "true" gives true and "yes" gives false.
                        boolvalue.value_ = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                    }

                    break;
                }
                case 3390:
                case 4263:
                case 4417:
                {
                    // These ints are consumed without changing the message.
                    reader.skipValue();
                    break;
                }
                default:
                {
                    // Any other int is handed to the message, which must consume the value.
                    boolvalue.fromJsonField$2351(gson, reader, oldTag);
                    break;
                }
            }
        }
        reader.endObject();
        return boolvalue;
    }
}
