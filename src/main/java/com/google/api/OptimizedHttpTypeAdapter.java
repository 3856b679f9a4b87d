/*
 * Converts Http messages to and from JSON objects for Gson. The rules list of HttpRule values goes
 * through an adapter picked by a TypeToken class, fullyDecodeReservedExpansion is written with no
 * guard and read through Gson's Boolean adapter, and other members are left to the message's
 * toJsonBody$2351 and fromJsonField$2351. Each member's int in write must match its case label in
 * read.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson {@link TypeAdapter} for Http.
 */
public class OptimizedHttpTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Called once per member in read; its int result picks the case.
     */
    private b    fieldIndexReader;
    /**
     * Receives each member's int in write, before that member's value.
     */
    private d    fieldNameWriter;
    /**
     * Provides the list and Boolean adapters and is passed on to the message's body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHttpTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Writes rules and then fullyDecodeReservedExpansion, followed by the message's other members,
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
        Http value = (Http)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        if ((Object) value != value.rules_)
        {
            fieldNameWriterLocal.a(writer, 4945);
            Httprules_TypeToken token = new Httprules_TypeToken();
            Internal.ProtobufList<HttpRule> rules_Local = value.rules_;
            a_2.a(gsonLocal, token, rules_Local).write(writer, rules_Local);
        }
        // This member has no guard, so every object written here contains it.
        fieldNameWriterLocal.a(writer, 2170);
        writer.value(value.fullyDecodeReservedExpansion_);
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Fills a new Http from the members present, in any order. A top-level JSON null gives null.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        Http value = new Http();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                case 4945: /* rules */
                {
                    // The whole rules list is replaced by what the token's adapter reads; a JSON
                    // null leaves rules_ null, not empty.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        Httprules_TypeToken token = new Httprules_TypeToken();
                        value.rules_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        value.rules_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 2170: /* fullyDecodeReservedExpansion */
                {
                    // A JSON null is consumed without touching the field, so it keeps the new
                    // instance's value.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.fullyDecodeReservedExpansion_ = gsonLocal.getAdapter(Boolean.class).read(reader);
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these four ints are consumed whole and not stored.
                case 3076:
                case 3639:
                case 4417:
                case 4263:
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
