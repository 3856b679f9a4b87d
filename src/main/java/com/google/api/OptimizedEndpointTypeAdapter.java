/*
 * Converts Endpoint messages to and from JSON objects for Gson. The name and target strings are
 * handled inline, and the aliases and features string lists go through Gson adapters picked by
 * TypeToken classes. allowCors is written with no guard. Members not handled here go through the
 * message's toJsonBody$2351 and fromJsonField$2351. Each member carries the same int in write,
 * where it is passed to fieldNameWriter, and in read, where it is matched against what
 * fieldIndexReader returns.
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
 * Gson {@link TypeAdapter} for Endpoint.
 */
public class OptimizedEndpointTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Called once per member in read; the int it returns chooses the case.
     */
    private b    fieldIndexReader;
    /**
     * Given each member's int in write, right before the member's value.
     */
    private d    fieldNameWriter;
    /**
     * Provides the list and Boolean adapters and is passed on to the message's body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedEndpointTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Writes name, aliases, features, target and allowCors in that order, then the message's other
     * members, all inside one JSON object. A null message is written as JSON null.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException
    {
        if (o == null)
        {
            writer.nullValue();
            return;
        }
        Endpoint value = (Endpoint)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        if ((Object) value != value.name_)
        {
            fieldNameWriterLocal.a(writer, 2707);
            writer.value(value.name_);
        }
        if ((Object) value != value.aliases_)
        {
            fieldNameWriterLocal.a(writer, 3612);
            Endpointaliases_TypeToken token = new Endpointaliases_TypeToken();
            Internal.ProtobufList<String> aliases_Local = value.aliases_;
            a_2.a(gsonLocal, token, aliases_Local).write(writer, aliases_Local);
        }
        if ((Object) value != value.features_)
        {
            fieldNameWriterLocal.a(writer, 762);
            Endpointfeatures_TypeToken token = new Endpointfeatures_TypeToken();
            Internal.ProtobufList<String> features_Local = value.features_;
            a_2.a(gsonLocal, token, features_Local).write(writer, features_Local);
        }
        if ((Object) value != value.target_)
        {
            fieldNameWriterLocal.a(writer, 673);
            writer.value(value.target_);
        }
        // Unlike the other members, allowCors has no guard, so it appears in every object this
        // method writes.
        fieldNameWriterLocal.a(writer, 3598);
        writer.value(value.allowCors_);
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Reads into a new Endpoint. Members may come in any order, and missing ones keep the values
     * the new instance starts with.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A top-level JSON null is consumed and gives null, not an empty Endpoint.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        Endpoint value = new Endpoint();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                // The whole list is replaced by what the token's adapter reads. A JSON null in the
                // else branch leaves aliases_ null, not empty.
                case 3612: /* aliases */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        Endpointaliases_TypeToken token = new Endpointaliases_TypeToken();
                        value.aliases_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        value.aliases_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 762: /* features */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        Endpointfeatures_TypeToken token = new Endpointfeatures_TypeToken();
                        value.features_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        value.features_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 2707: /* name */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean is stored as its text, so true becomes "true". A number
                        // is stored as its text by nextString.
                        value.name_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.name_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 673: /* target */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.target_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.target_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                // Read through Gson's Boolean adapter. A JSON null is consumed but leaves
                // allowCors_ as the new instance set it, unlike the string members, which are set
                // to null.
                case 3598: /* allowCors */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.allowCors_ = gsonLocal.getAdapter(Boolean.class).read(reader);
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these seven ints are consumed whole and never reach the message.
                case 4263:
                case 4417:
                case 4593:
                case 1977:
                case 483:
                case 3897:
                case 3944:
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
