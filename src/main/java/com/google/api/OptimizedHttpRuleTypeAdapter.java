/*
 * Converts HttpRule messages to and from JSON objects for Gson. The pattern member is paired with
 * the int patternCase: write emits patternCase first, and read uses the patternCase already read
 * to pick pattern's type. The selector, body and responseBody strings are handled inline, and
 * additionalBindings, a list of further HttpRule values, goes through an adapter picked by a
 * TypeToken class. Other members are left to the message's toJsonBody$2351 and fromJsonField$2351,
 * and each member's int in write must equal its case label in read.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
 * Gson {@link TypeAdapter} for HttpRule.
 */
public class OptimizedHttpRuleTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Called once per member in read; the int it returns selects the case.
     */
    private b    fieldIndexReader;
    /**
     * Receives each member's int in write before the member's value.
     */
    private d    fieldNameWriter;
    /**
     * Supplies the adapters for pattern and additionalBindings and is passed on to the message's
     * body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHttpRuleTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Writes patternCase, pattern, selector, body, responseBody and additionalBindings in that
     * order, then the message's other members, inside one JSON object. A null message becomes JSON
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
        HttpRule value = (HttpRule)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        // patternCase is written first and with no guard, so a reader going through the object in
        // order already has it when it reaches pattern.
        fieldNameWriterLocal.a(writer, 4381);
        writer.value(Integer.valueOf(value.patternCase_));
        if (value != value.pattern_)
        {
            fieldNameWriterLocal.a(writer, 1984);
            Object pattern_Local = value.pattern_;
            a_2.a(gsonLocal, Object.class, pattern_Local).write(writer, pattern_Local);
        }
        if ((Object) value != value.selector_)
        {
            fieldNameWriterLocal.a(writer, 2815);
            writer.value(value.selector_);
        }
        if ((Object) value != value.body_)
        {
            fieldNameWriterLocal.a(writer, 4949);
            writer.value(value.body_);
        }
        if ((Object) value != value.responseBody_)
        {
            fieldNameWriterLocal.a(writer, 3346);
            writer.value(value.responseBody_);
        }
        // additionalBindings holds HttpRule values, so this member's output nests further HttpRule
        // objects inside this one.
        if ((Object) value != value.additionalBindings_)
        {
            fieldNameWriterLocal.a(writer, 4939);
            HttpRuleadditionalBindings_TypeToken token = new HttpRuleadditionalBindings_TypeToken();
            Internal.ProtobufList<HttpRule> additionalBindings_Local = value.additionalBindings_;
            a_2.a(gsonLocal, token, additionalBindings_Local).write(writer, additionalBindings_Local);
        }
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Builds a new HttpRule from the members present. Every member except pattern may come in any
     * order; pattern's type depends on patternCase_ having been read before it.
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

        HttpRule value = new HttpRule();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                case 3346: /* responseBody */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean is kept as its text, so true becomes "true". A number is
                        // kept as its text by nextString.
                        value.responseBody_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.responseBody_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 4939: /* additionalBindings */
                {
                    // The list is replaced as a whole by what the token's adapter reads; a JSON
                    // null leaves additionalBindings_ null.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        HttpRuleadditionalBindings_TypeToken token = new HttpRuleadditionalBindings_TypeToken();
                        value.additionalBindings_ = gsonLocal.getAdapter(token).read(reader);
                    }
                    else
                    {
                        value.additionalBindings_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 1984: /* pattern */
                {
                    // If pattern comes before patternCase in the input, patternCase_ still holds
                    // the new instance's value here. The type choice then uses that value, not the
                    // patternCase that arrives later.
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // patternCase, written first, picks the type: 8 is a CustomHttpPattern;
                        // the other cases are strings, which Gson's generic form keeps.
                        value.pattern_ = gsonLocal.getAdapter((Class<?>) (value.patternCase_ == 8 ? CustomHttpPattern.class : Object.class)).read(reader);
                    }
                    else
                    {
                        value.pattern_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 2815: /* selector */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        value.selector_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.selector_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these twelve ints are consumed whole and never stored.
                case 3160:
                case 3145:
                case 4417:
                case 3476:
                case 4263:
                case 2326:
                case 2796:
                case 4222:
                case 1161:
                case 4295:
                case 1293:
                case 2747:
                {
                    // Just skip the value.
                    reader.skipValue();
                    break;
                }
                // nextInt accepts an integral number or a numeric string. A value such as 1.5, or
                // one beyond int range, raises NumberFormatException, which is rethrown as Gson's
                // JsonSyntaxException.
                case 4381: /* patternCase */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        try
                        {
                            value.patternCase_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // JSON null is consumed and patternCase_ keeps the new instance's value,
                        // which then steers any pattern member read afterwards.
                        reader.nextNull();
                    }
                    break;
                }
                case 4949: /* body */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean becomes its text, so false becomes "false". A JSON null
                        // in the else branch sets body_ to null.
                        value.body_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.body_ = null;
                        reader.nextNull();
                    }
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
