/*
 * Converts Documentation messages to and from JSON objects for Gson. The summary,
 * documentationRootUrl and overview strings are handled inline. The pages and rules lists go
 * through Gson adapters picked by their TypeToken classes, and every other member is left to the
 * message's toJsonBody$2351 and fromJsonField$2351. An int tags each member: write hands it to
 * fieldNameWriter, and read switches on the int that fieldIndexReader returns. A member's int in
 * write and its case label in read must stay equal.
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
 * Gson {@link TypeAdapter} for Documentation.
 */
public class OptimizedDocumentationTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Queried once per member in read; its int result selects the case in the switch.
     */
    private b    fieldIndexReader;
    /**
     * Receives each member's int in write before that member's value; the ints match read's case
     * labels.
     */
    private d    fieldNameWriter;
    /**
     * Supplies the list adapters in read, is passed with the lists in write, and is handed to the
     * message's body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentationTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Emits summary, pages, rules, documentationRootUrl and overview in that order, then the
     * message's remaining members, all inside one JSON object. A null message is written as JSON
     * null.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException
    {
        if (o == null)
        {
            writer.nullValue();
            return;
        }
        Documentation value = (Documentation)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        if ((Object) value != value.summary_)
        {
            fieldNameWriterLocal.a(writer, 4242);
            writer.value(value.summary_);
        }
        if ((Object) value != value.pages_)
        {
            fieldNameWriterLocal.a(writer, 2201);
            // The same token class is used in read for pages, so both directions work with the
            // same declared list type.
            Documentationpages_TypeToken token = new Documentationpages_TypeToken();
            Internal.ProtobufList<Page> pages_Local = value.pages_;
            a_2.a(gsonLocal, token, pages_Local).write(writer, pages_Local);
        }
        if ((Object) value != value.rules_)
        {
            fieldNameWriterLocal.a(writer, 4945);
            // Same pairing as for pages: read uses this token class too, so the declared element
            // type of rules is identical in both directions.
            Documentationrules_TypeToken token = new Documentationrules_TypeToken();
            Internal.ProtobufList<DocumentationRule> rules_Local = value.rules_;
            a_2.a(gsonLocal, token, rules_Local).write(writer, rules_Local);
        }
        if ((Object) value != value.documentationRootUrl_)
        {
            fieldNameWriterLocal.a(writer, 996);
            writer.value(value.documentationRootUrl_);
        }
        if ((Object) value != value.overview_)
        {
            fieldNameWriterLocal.a(writer, 2776);
            writer.value(value.overview_);
        }
        // Runs after overview and before endObject, so whatever it emits stays inside the same
        // object.
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Starts from a new Documentation and sets only the members present in the JSON. The order of
     * members in the input does not matter, because each one is dispatched on its own int.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A top-level JSON null is consumed and the method returns null instead of an empty
        // message.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        Documentation value = new Documentation();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                // The list is replaced as a whole by what Gson's adapter for the token's type
                // reads; nothing is appended to a list that is already there.
                case 2201: /* pages */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        Documentationpages_TypeToken token = new Documentationpages_TypeToken();
                        value.pages_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        // JSON null leaves pages_ null rather than empty. The token still has to
                        // be consumed so that the loop moves on to the next member.
                        value.pages_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 4945: /* rules */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        Documentationrules_TypeToken token = new Documentationrules_TypeToken();
                        // As with pages, a JSON array replaces the whole rules list, and a JSON
                        // null in the else branch leaves the field null.
                        value.rules_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        value.rules_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 4242: /* summary */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean is kept as its text, so false becomes "false". A number
                        // is kept as its text by nextString.
                        value.summary_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.summary_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 996: /* documentationRootUrl */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.documentationRootUrl_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.documentationRootUrl_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 2776: /* overview */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.overview_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.overview_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these seven ints are consumed whole, nested values included, and
                // are never stored on the message.
                case 4263:
                case 4417:
                case 3076:
                case 1873:
                case 3488:
                case 346:
                case 2540:
                {
                    // Just skip the value.
                    reader.skipValue();
                    break;
                }
                // Like every case, it has to consume exactly one value so that the next pass of
                // the loop starts at the next member.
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
