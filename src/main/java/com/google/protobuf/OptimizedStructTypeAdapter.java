/*
 * Converts Struct messages to and from JSON objects with Gson's streaming API. write emits the
 * fields_ map under id 3207 through the adapter a_2.a returns for the Structfields_TypeToken, then
 * calls toJsonBody$2351. read creates an empty Struct, fills fields_ with Gson's adapter for that
 * same token, skips ids 1941, 4263 and 4417, and sends any other id to fromJsonField$2351.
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
 * Because the supertype is raw, write casts, and a non-null argument that is not a Struct throws
 * ClassCastException.
 */
public class OptimizedStructTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only by read, which switches on the int it returns for each entry.
     */
    private b    fieldLookup;
    /**
     * Used only by write, which calls it with 3207 before the map.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Null is written as a JSON null literal, matching the null check in read.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Struct struct = (Struct)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)struct != struct.fields_)
        {
            nameWriter.a(writer, 3207);
            Structfields_TypeToken typeToken = new Structfields_TypeToken();
            MapFieldLite<String, Value> fieldValue = struct.fields_;
            // Keys and Value entries are encoded by the adapter a_2.a returns for this token and
            // map, not by this class.
            a_2.a(gson, typeToken, fieldValue).write(writer, fieldValue);
        }
        struct.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Consumes a JSON null and returns null instead of an empty Struct.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        Struct struct = new Struct();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 3207:
                    // The map is parsed by Gson's adapter for Structfields_TypeToken; a JSON null
                    // sets fields_ to null after the token is skipped.
                    if (hasValue) { Structfields_TypeToken typeToken = new Structfields_TypeToken(); MapFieldLite fieldValue = (MapFieldLite)gson.getAdapter(typeToken).read(reader); struct.fields_ = fieldValue; }
                    else          { struct.fields_ = null; reader.skipValue(); }
                    break;

                default:
                    // Ids without a case of their own go to the message with the Gson instance and
                    // the reader.
                    struct.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 1941:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace once no entries remain.
        reader.endObject();

        return struct;
    }
}
