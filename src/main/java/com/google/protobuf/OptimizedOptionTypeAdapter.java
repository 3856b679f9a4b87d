/*
 * Converts Option messages to and from JSON objects with Gson's streaming API. write emits name_
 * as a string under id 2707 and value_ under id 3123 through the adapter a_2.a returns for
 * Any.class, then calls toJsonBody$2351. read creates an empty Option and walks the entries,
 * reading name_ as text and value_ with Gson's Any adapter. It skips a fixed set of ids and passes
 * any other id to fromJsonField$2351.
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

/**
 * With a raw supertype, write must cast, so a non-null argument that is not an Option throws
 * ClassCastException.
 */
public class OptimizedOptionTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only by read, which switches on the int it returns for each entry.
     */
    private b    fieldLookup;
    /**
     * Used only by write, which calls it with an id before each value.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedOptionTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Null is written as a JSON null literal, matching the null check at the start of read.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Option option = (Option)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)option != option.name_)
        {
            nameWriter.a(writer, 2707);
            writer.value(option.name_);
        }
        if ((Object)option != option.value_)
        {
            nameWriter.a(writer, 3123);
            Class<Any> fieldType = Any.class;
            Any fieldValue = option.value_;
            // The nested Any's JSON form comes from the adapter that a_2.a returns for Any.class
            // and this value.
            a_2.a(gson, fieldType, fieldValue).write(writer, fieldValue);
        }
        option.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed and gives null rather than an empty Option.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        Option option = new Option();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 2707:
                    // A boolean token is stored as its text, so true becomes "true"; a JSON null
                    // clears name_ after skipping the token.
                    if (hasValue) { option.name_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { option.name_ = null; reader.skipValue(); }
                    break;

                case 3123:
                    // Parsing of the nested object is left to Gson's adapter for Any; a JSON null
                    // sets value_ to null instead.
                    if (hasValue) { Any fieldValue = (Any)gson.getAdapter(Any.class).read(reader); option.value_ = fieldValue; }
                    else          { option.value_ = null; reader.skipValue(); }
                    break;

                default:
                    // Ids without a case of their own reach the message's fromJsonField$2351
                    // together with the Gson instance.
                    option.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 3390:
                case 3897:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace once hasNext returns false.
        reader.endObject();

        return option;
    }
}
