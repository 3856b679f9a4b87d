/*
 * Converts HttpBody messages to and from JSON objects for Gson. The contentType string is handled
 * inline and the data ByteString goes through Gson's adapter for ByteString. The extensions list
 * of Any values goes through an adapter picked by a TypeToken class, and all other members are
 * left to the message's toJsonBody$2351 and fromJsonField$2351. The int given to fieldNameWriter
 * for a member in write must equal that member's case label in read, where fieldIndexReader's
 * result is switched on.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson {@link TypeAdapter} for HttpBody.
 */
public class OptimizedHttpBodyTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Called once per member in read; its int result picks the case.
     */
    private b    fieldIndexReader;
    /**
     * Receives each member's int in write, before the member's value.
     */
    private d    fieldNameWriter;
    /**
     * Source of the ByteString and list adapters, and passed on to the message's body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHttpBodyTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Writes contentType, data and extensions in that order, then the message's other members,
     * inside one JSON object. A null message becomes JSON null.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException
    {
        if (o == null)
        {
            writer.nullValue();
            return;
        }
        HttpBody value = (HttpBody)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        if ((Object) value != value.contentType_)
        {
            fieldNameWriterLocal.a(writer, 1149);
            writer.value(value.contentType_);
        }
        if ((Object) value != value.data_)
        {
            fieldNameWriterLocal.a(writer, 50);
            ByteString data_Local = value.data_;
            // read asks Gson for the adapter of this same class, so the JSON form of data is
            // whatever Gson's ByteString adapter produces and accepts.
            a_2.a(gsonLocal, ByteString.class, data_Local).write(writer, data_Local);
        }
        if ((Object) value != value.extensions_)
        {
            fieldNameWriterLocal.a(writer, 974);
            HttpBodyextensions_TypeToken token = new HttpBodyextensions_TypeToken();
            Internal.ProtobufList<Any> extensions_Local = value.extensions_;
            a_2.a(gsonLocal, token, extensions_Local).write(writer, extensions_Local);
        }
        // Runs before endObject, so its output stays inside the object after extensions.
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Fills a new HttpBody from the members present in the JSON, in any order. Absent members keep
     * the values the new instance starts with.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A top-level JSON null is consumed and null is returned.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        HttpBody value = new HttpBody();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                case 50: /* data */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // data_ takes whatever Gson's ByteString adapter returns. A JSON null in
                        // the else branch sets it to null instead of an empty value.
                        value.data_ = gsonLocal.getAdapter(ByteString.class).read(reader);
                    }
                    else
                    {
                        value.data_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 974: /* extensions */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // The list of Any values is replaced as a whole; a JSON null leaves it
                        // null rather than empty.
                        HttpBodyextensions_TypeToken token = new HttpBodyextensions_TypeToken();
                        value.extensions_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        value.extensions_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 1149: /* contentType */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean is kept as its text, so true becomes "true". A number is
                        // kept as its text by nextString.
                        value.contentType_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.contentType_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these five ints are consumed whole, nested values included, and are
                // not stored.
                case 4263:
                case 4417:
                case 4686:
                case 2818:
                case 4236:
                {
                    // Just skip the value.
                    reader.skipValue();
                    break;
                }
                default:
                {
                    // Any other field is handled by the message itself.
                    value.fromJsonField$2351(gsonLocal, reader, fieldIndex);
                    break;
                }
            }
        }
        reader.endObject();

        return value;
    }
}
