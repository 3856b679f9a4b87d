/*
 * Converts SourceContext messages to and from JSON objects with Gson's streaming API. write emits
 * fileName_ under id 2477 and then calls toJsonBody$2351 before closing the object. read creates
 * an empty SourceContext, stores fileName_ from id 2477, skips ids 574, 4263 and 4417, and passes
 * any other id to fromJsonField$2351.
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
 * Since the supertype is raw, write casts its argument, and a non-null value of another class
 * throws ClassCastException.
 */
public class OptimizedSourceContextTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only by read, which switches on the int it returns for each entry.
     */
    private b    fieldLookup;
    /**
     * Used only by write, which calls it with 2477 before fileName_.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSourceContextTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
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

        SourceContext sourceContext = (SourceContext)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        if ((Object)sourceContext != sourceContext.fileName_)
        {
            nameWriter.a(writer, 2477);
            writer.value(sourceContext.fileName_);
        }
        // Runs before endObject, so its output lands inside the same object as fileName_.
        sourceContext.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Consumes a JSON null and returns null instead of an empty SourceContext.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        SourceContext sourceContext = new SourceContext();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 2477:
                    // A boolean token is stored as its text, so true becomes "true"; numbers come
                    // back as their text, and an object or array makes nextString throw.
                    if (hasValue) { sourceContext.fileName_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()); }
                    else          { sourceContext.fileName_ = null; reader.skipValue(); }
                    break;

                default:
                    // Ids without a case of their own are passed to the message with the Gson
                    // instance and the reader.
                    sourceContext.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 574:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace once the last entry has been read.
        reader.endObject();

        return sourceContext;
    }
}
