/*
 * Maps a protobuf UninterpretedOption to a JSON object and back through Gson's streaming API.
 * write emits id-keyed entries in a fixed order. The NamePart list, the two longs, the double and
 * the ByteString are written by whatever a_2.a returns for their type, while the string and int
 * fields go straight to the JsonWriter; the message then appends its own entries. read turns each
 * key into an id with fieldIdReader and switches on it, reading nested and boxed values through
 * adapters from the shared Gson, so every id must match between the two methods. As in the
 * NamePart adapter, 687 carries bitField0_ and 715 carries memoizedIsInitialized.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDescriptorProtos$UninterpretedOptionTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Looks up the adapters for the name list, the longs, the double and the ByteString, and is
     * passed on to the message's own JSON body methods.
     */
    private Gson gson;

    /**
     * The int returned by its a(in) selects the case in read's switch.
     */
    private b  fieldIdReader;
    /**
     * Called with each field's id just before that field's value, and handed to toJsonBody$2351.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$UninterpretedOptionTypeAdapter(Gson gson,
                                                                    b fieldIdReader,
                                                                    d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * Writes JSON null for a null value. Otherwise it writes one object in which bitField0_, the
     * two longs, doubleValue_ and memoizedIsInitialized always appear, even when zero.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        DescriptorProtos.UninterpretedOption uninterpretedOption =
            (DescriptorProtos.UninterpretedOption)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        fieldNameWriter.a(out, 687);
        out.value(Integer.valueOf(uninterpretedOption.bitField0_));

        if ((Object)uninterpretedOption != uninterpretedOption.name_)
        {
            fieldNameWriter.a(out, 2707);
            // read fetches its adapter with the same
            // DescriptorProtos$UninterpretedOptionname_TypeToken, so both directions resolve the
            // list through the same token.
            a_2.a(gson, new DescriptorProtos$UninterpretedOptionname_TypeToken(), uninterpretedOption.name_).write(out, uninterpretedOption.name_);
        }

        if ((Object)uninterpretedOption != uninterpretedOption.identifierValue_)
        {
            fieldNameWriter.a(out, 4800);
            out.value(uninterpretedOption.identifierValue_);
        }

        fieldNameWriter.a(out, 2163);
        // The longs are written through the long.class lookup and read back with Gson's Long
        // adapter, so a JSON number outside the long range fails on read with JsonSyntaxException.
        a_2.a(gson, long.class, uninterpretedOption.positiveIntValue_).write(out, uninterpretedOption.positiveIntValue_);

        fieldNameWriter.a(out, 2152);
        a_2.a(gson, long.class, uninterpretedOption.negativeIntValue_).write(out, uninterpretedOption.negativeIntValue_);

        fieldNameWriter.a(out, 953);
        // doubleValue_ is written through the double.class lookup and read back with Gson's Double
        // adapter.
        a_2.a(gson, double.class, uninterpretedOption.doubleValue_).write(out, uninterpretedOption.doubleValue_);

        if ((Object)uninterpretedOption != uninterpretedOption.stringValue_)
        {
            fieldNameWriter.a(out, 2651);
            // As a ByteString, stringValue_ goes in both directions through whatever adapter the
            // shared Gson holds for ByteString.
            a_2.a(gson, ByteString.class, uninterpretedOption.stringValue_).write(out, uninterpretedOption.stringValue_);
        }

        if ((Object)uninterpretedOption != uninterpretedOption.aggregateValue_)
        {
            fieldNameWriter.a(out, 3238);
            // aggregateValue_ is written as a plain JSON string; read also accepts a boolean in
            // its place.
            out.value(uninterpretedOption.aggregateValue_);
        }

        // Output the MemoizedIsInitialized.
        fieldNameWriter.a(out, 715);
        out.value(Integer.valueOf(uninterpretedOption.memoizedIsInitialized));

        // Runs after the known fields and before endObject, so the message's own entries stay
        // inside this object.
        uninterpretedOption.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    /**
     * Returns null for a JSON null. Otherwise it returns a new UninterpretedOption in which
     * missing entries leave the constructor's values in place.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        DescriptorProtos.UninterpretedOption uninterpretedOption =
            new DescriptorProtos.UninterpretedOption();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        in.beginObject();

        while (in.hasNext())
        {
            // Read the field id.
            int fieldId = fieldIdReader.a(in);

            // Are we looking at nil?
            boolean notNull = in.peek() != JsonToken.NULL;

            // What field id is it?
            switch (fieldId)
            {
                // skipValue consumes each of these whole, nested objects and arrays included, so
                // their contents cannot derail the key loop.
                case 172:
                case 873:
                case 2392:
                case 3103:
                case 3156:
                case 3891:
                case 3897:
                case 4263:
                case 4417:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                case 687:
                    if (notNull)
                    {
                        try
                        {
                            uninterpretedOption.bitField0_ = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // nextInt fails on a fraction or on a value beyond int, such as 1.5 or
                            // 3000000000; the failure is rethrown as a JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                case 953:
                    if (notNull)
                    {
                        uninterpretedOption.doubleValue_ = (Double)gson.getAdapter(Double.class).read(in);
                    }
                    else
                    {
                        // A null keeps doubleValue_, and the two long cases below do the same,
                        // whereas the ByteString, list and string cases reset their field to null.
                        in.nextNull();
                    }
                    break;
                case 2152:
                    if (notNull)
                    {
                        uninterpretedOption.negativeIntValue_ = (Long)gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                case 2163:
                    if (notNull)
                    {
                        uninterpretedOption.positiveIntValue_ = (Long)gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                case 2651:
                    if (notNull)
                    {
                        uninterpretedOption.stringValue_ = (ByteString)gson.getAdapter(ByteString.class).read(in);
                    }
                    else
                    {
                        // A null clears the ByteString.
                        uninterpretedOption.stringValue_ = null;
                        in.nextNull();
                    }
                    break;
                case 2707:
                    if (notNull)
                    {
                        // The adapter's result is cast to Internal.ProtobufList; a result of any
                        // other type throws ClassCastException here.
                        uninterpretedOption.name_ = (Internal.ProtobufList)gson.getAdapter(new DescriptorProtos$UninterpretedOptionname_TypeToken()).read(in);
                    }
                    else
                    {
                        uninterpretedOption.name_ = null;
                        in.nextNull();
                    }
                    break;
                case 3238:
                    if (notNull)
                    {
                        // A JSON boolean is kept as text, so false is stored as "false".
                        uninterpretedOption.aggregateValue_ = in.peek() != JsonToken.BOOLEAN ?
                            in.nextString() :
                            Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        uninterpretedOption.aggregateValue_ = null;
                        in.nextNull();
                    }
                    break;
                case 4800:
                    if (notNull)
                    {
                        // identifierValue_ follows the same rule as aggregateValue_: text as read,
                        // booleans as "true" or "false", null clears it.
                        uninterpretedOption.identifierValue_ = in.peek() != JsonToken.BOOLEAN ?
                            in.nextString() :
                            Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        uninterpretedOption.identifierValue_ = null;
                        in.nextNull();
                    }
                    break;
                case 715:
                    if (notNull)
                    {
                        try
                        {
                            // Narrowed to a byte, so 257 is stored as 1.
                            uninterpretedOption.memoizedIsInitialized = (byte)in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                default:
                    // Any other id goes to the message's fromJsonField$2351 together with the
                    // reader.
                    uninterpretedOption.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        return uninterpretedOption;
    }
}
