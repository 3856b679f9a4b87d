/*
 * Converts Mixin messages to and from JSON objects with Gson's streaming API. write puts name_ and
 * root_ under ids 2707 and 4667 through nameWriter, then calls toJsonBody$2351 before closing the
 * object. read fills a new Mixin from those same two ids, skips a fixed set of other ids, and
 * passes any remaining id to fromJsonField$2351.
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
 * Because the supertype is raw, write casts its argument and throws ClassCastException for a
 * non-null value that is not a Mixin.
 */
public class OptimizedMixinTypeAdapter extends TypeAdapter implements f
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
    public OptimizedMixinTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Null is written as a JSON null literal, the same token read maps back to null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Mixin mixin = (Mixin)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)mixin != mixin.name_)
        {
            nameWriter.a(writer, 2707);
            writer.value(mixin.name_);
        }
        if ((Object)mixin != mixin.root_)
        {
            nameWriter.a(writer, 4667);
            writer.value(mixin.root_);
        }
        // Runs before endObject, so its output stays inside this object.
        mixin.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Consumes a JSON null with nextNull and returns null instead of an empty Mixin.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        Mixin mixin = new Mixin();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            // A JSON null gives false here, and the string cases then clear their field to null
            // after skipping the token.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 2707:
                    // A boolean token is kept as text, so false becomes "false"; an object or
                    // array makes nextString throw.
                    if (hasValue) { mixin.name_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { mixin.name_ = null; reader.skipValue(); }
                    break;

                case 4667:
                    if (hasValue) { mixin.root_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { mixin.root_ = null; reader.skipValue(); }
                    break;

                default:
                    // Any id not matched by a case is handed to the new Mixin along with the Gson
                    // instance.
                    mixin.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 2710:
                case 3897:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace after the last entry; the Mixin is returned only if every
        // entry was read without an exception.
        reader.endObject();

        return mixin;
    }
}
