/*
 * Converts a protobuf Enum type description to a JSON object and back through Gson's streaming
 * API. write emits name_, the enumvalue_ and options_ lists, sourceContext_ and syntax_ under ids
 * 2707, 1292, 3566, 2094 and 1347, then lets the message add its own entries. The lists and the
 * SourceContext are written by whatever a_2.a returns for their type token or class. read pairs
 * the same ids with the same fields, skips seven other ids and hands the rest to the message. A
 * change to an id on one side must therefore be matched on the other.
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

public class OptimizedEnumTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Supplies the adapters for both lists and for SourceContext, and is passed to the message's
     * JSON body methods.
     */
    private Gson gson;

    /**
     * The id it returns for each key selects the case in read.
     */
    private b  fieldIdReader;
    /**
     * Called with each field's id just before its value, and handed on to toJsonBody$2351.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedEnumTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        Enum enumValue =
            (Enum)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        if ((Object)enumValue != enumValue.name_)
        {
            fieldNameWriter.a(out, 2707);
            out.value(enumValue.name_);
        }

        if ((Object)enumValue != enumValue.enumvalue_)
        {
            fieldNameWriter.a(out, 1292);
            // read asks Gson for an adapter with the same Enumenumvalue_TypeToken, so both
            // directions treat the list alike.
            a_2.a(gson, new Enumenumvalue_TypeToken(), enumValue.enumvalue_).write(out, enumValue.enumvalue_);
        }

        if ((Object)enumValue != enumValue.options_)
        {
            fieldNameWriter.a(out, 3566);
            // options_ follows the same scheme with Enumoptions_TypeToken.
            a_2.a(gson, new Enumoptions_TypeToken(), enumValue.options_).write(out, enumValue.options_);
        }
        if ((Object)enumValue != enumValue.sourceContext_)
        {
            fieldNameWriter.a(out, 2094);
            // sourceContext_ is written by whatever a_2.a returns for SourceContext.class; read
            // uses Gson's adapter for that class.
            a_2.a(gson, SourceContext.class, enumValue.sourceContext_).write(out, enumValue.sourceContext_);
        }

        fieldNameWriter.a(out, 1347);
        // syntax_ is always written as its int value, even when 0; read accepts only integers for
        // it.
        out.value(Integer.valueOf(enumValue.syntax_));

        // Runs before endObject so the message's entries stay inside this object.
        enumValue.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    /**
     * Returns null for a JSON null; otherwise a new Enum whose unmentioned fields keep their
     * constructor values.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        Enum enumValue =
            new Enum();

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
                case 635:
                case 1156:
                case 2248:
                case 3897:
                case 4263:
                case 4417:
                case 4987:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                case 1292:
                    if (notNull)
                    {
                        // The result is cast to Internal.ProtobufList, so an adapter that returns
                        // anything else throws ClassCastException here.
                        enumValue.enumvalue_ = (Internal.ProtobufList)gson.getAdapter(new Enumenumvalue_TypeToken()).read(in);
                    }
                    else
                    {
                        // A null clears the list; the same rule holds for options_, sourceContext_
                        // and name_.
                        enumValue.enumvalue_ = null;
                        in.nextNull();
                    }
                    break;
                case 1347:
                    if (notNull)
                    {
                        try
                        {
                            enumValue.syntax_ = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // A fraction or a value beyond int, such as 1.5, makes nextInt throw,
                            // and that is rethrown as a JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null leaves syntax_ unchanged, unlike the reference fields.
                        in.nextNull();
                    }
                    break;
                case 2094:
                    if (notNull)
                    {
                        enumValue.sourceContext_ = (SourceContext)gson.getAdapter(SourceContext.class).read(in);
                    }
                    else
                    {
                        enumValue.sourceContext_ = null;
                        in.nextNull();
                    }
                    break;
                case 2707:
                    if (notNull)
                    {
                        // A JSON boolean is stored as text, so true becomes "true".
                        enumValue.name_ = in.peek() != JsonToken.BOOLEAN ?
                            in.nextString() :
                            Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        enumValue.name_ = null;
                        in.nextNull();
                    }
                    break;
                case 3566:
                    if (notNull)
                    {
                        enumValue.options_ = (Internal.ProtobufList)gson.getAdapter(new Enumoptions_TypeToken()).read(in);
                    }
                    else
                    {
                        enumValue.options_ = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Any remaining id is handed to the message's fromJsonField$2351 together with
                    // the reader.
                    enumValue.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        return enumValue;
    }
}
