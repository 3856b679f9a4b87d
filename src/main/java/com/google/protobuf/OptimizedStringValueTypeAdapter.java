/*
 * Converts StringValue messages to and from JSON objects with Gson's streaming API. write emits
 * value_ under id 3123 and then calls toJsonBody$2351 inside the same object. read creates an
 * empty StringValue, takes value_ from id 3123, skips ids 3390, 4263 and 4417, and gives any other
 * id to fromJsonField$2351.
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

/**
 * With a raw supertype, write casts its argument, and a non-null object that is not a StringValue
 * throws ClassCastException.
 */
public class OptimizedStringValueTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only by read, which switches on the int it returns for each entry.
     */
    private b    fieldLookup;
    /**
     * Used only by write, which calls it with 3123 before value_.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStringValueTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Null is written as a JSON null literal, the token read turns back into null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        StringValue stringValue = (StringValue)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)stringValue != stringValue.value_)
        {
            nameWriter.a(writer, 3123);
            writer.value(stringValue.value_);
        }
        // Called before endObject, so its output stays inside this object.
        stringValue.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed and yields null rather than an empty StringValue.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        StringValue stringValue = new StringValue();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 3123:
                    // A boolean token is stored as text, so false becomes "false"; a number comes
                    // back as its digits, for example 12 becomes "12".
                    if (hasValue) { stringValue.value_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { stringValue.value_ = null; reader.skipValue(); }
                    break;

                default:
                    // Ids not matched by a case go to the message's fromJsonField$2351.
                    stringValue.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 3390:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace after hasNext returns false.
        reader.endObject();

        return stringValue;
    }
}
