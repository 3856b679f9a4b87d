/*
 * Converts DocumentationRule messages to and from JSON objects for Gson. The selector, description
 * and deprecationDescription strings are handled here, and every other member is left to the
 * message's own toJsonBody$2351 and fromJsonField$2351. Each member is tagged by an int on both
 * sides: write hands it to fieldNameWriter before the value, and read switches on the int that
 * fieldIndexReader returns. The int written for a member must equal its case label in read, so the
 * two methods have to change together.
 */
package com.google.api;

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
 * Gson {@link TypeAdapter} for DocumentationRule.
 */
public class OptimizedDocumentationRuleTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Called once per member in read; the int it returns picks the case in the switch, so its
     * numbering has to agree with the constants there.
     */
    private b    fieldIndexReader;
    /**
     * Given each member's int just before that member's value is written; these ints match the
     * case labels in read.
     */
    private d    fieldNameWriter;
    /**
     * Not used for the three strings; it is only passed on to the message's own body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentationRuleTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Writes one JSON object: the three strings in a fixed order, then whatever the message adds.
     * A null message becomes JSON null, which read turns back into null.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException
    {
        if (o == null)
        {
            writer.nullValue();
            return;
        }
        DocumentationRule value = (DocumentationRule)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        if ((Object) value != value.selector_)
        {
            fieldNameWriterLocal.a(writer, 2815);
            writer.value(value.selector_);
        }
        if ((Object) value != value.description_)
        {
            fieldNameWriterLocal.a(writer, 3533);
            writer.value(value.description_);
        }
        if ((Object) value != value.deprecationDescription_)
        {
            fieldNameWriterLocal.a(writer, 76);
            writer.value(value.deprecationDescription_);
        }
        // Runs after the named members and before endObject, so anything it writes lands inside
        // the same object.
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Builds a fresh DocumentationRule and fills it member by member. Members may arrive in any
     * order, and any missing from the JSON keep the values the new instance starts with.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A top-level JSON null is consumed and yields null, not an empty message.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        DocumentationRule value = new DocumentationRule();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                case 2815: /* selector */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean is stored as its text, so true becomes "true". A JSON
                        // number is stored as its text by nextString, while an object or array
                        // makes nextString throw.
                        value.selector_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        // JSON null sets the field to null. The null token still has to be
                        // consumed so that the next pass of the loop starts at the next member.
                        value.selector_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 3533: /* description */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.description_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.description_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 76: /* deprecationDescription */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.deprecationDescription_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.deprecationDescription_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these ints are consumed whole, nested values included, and are
                // never stored on the message or passed on to it.
                case 2747:
                case 3708:
                case 4263:
                case 4415:
                case 4417:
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
