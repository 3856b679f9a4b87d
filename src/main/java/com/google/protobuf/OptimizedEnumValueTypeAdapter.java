/*
 * Converts a protobuf EnumValue to a JSON object and back. write emits name_ under 2707, number_
 * under 1059 and the options_ list under 3566, then the message's own entries. read switches on
 * the id that fieldIdReader gives for each key: number_ is read as an int, name_ as text and
 * options_ through the adapter for EnumValueoptions_TypeToken. Ids 2707 and 3566 carry name_ and
 * options_ in the Enum adapter too.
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

public class OptimizedEnumValueTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Supplies the options_ list adapter and is passed to the message's JSON body methods.
     */
    private Gson gson;

    /**
     * Its a(in) result chooses the case in read.
     */
    private b  fieldIdReader;
    /**
     * Called with each id right before its value, and handed to toJsonBody$2351.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedEnumValueTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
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

        EnumValue enumValue =
            (EnumValue)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        if ((Object)enumValue != enumValue.name_)
        {
            fieldNameWriter.a(out, 2707);
            out.value(enumValue.name_);
        }

        fieldNameWriter.a(out, 1059);
        // number_ is always written, including 0.
        out.value(Integer.valueOf(enumValue.number_));

        if ((Object)enumValue != enumValue.options_)
        {
            fieldNameWriter.a(out, 3566);
            // read uses the same EnumValueoptions_TypeToken, so both directions resolve the list
            // the same way.
            a_2.a(gson, new EnumValueoptions_TypeToken(), enumValue.options_).write(out, enumValue.options_);
        }

        enumValue.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    /**
     * Returns null for a JSON null; otherwise a new EnumValue in which missing entries leave
     * constructor values in place.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        EnumValue enumValue =
            new EnumValue();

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
                case 1059:
                    if (notNull)
                    {
                        try
                        {
                            enumValue.number_ = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // A value like 1.5 or 3000000000 makes nextInt throw, and that is
                            // rethrown as a JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null keeps number_ as the constructor set it.
                        in.nextNull();
                    }
                    break;
                case 1156:
                case 1277:
                case 3897:
                case 4263:
                case 4417:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                case 2707:
                    if (notNull)
                    {
                        // Booleans are kept as text, so false is stored as "false"; a null clears
                        // name_.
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
                        // A result that is not an Internal.ProtobufList fails this cast with
                        // ClassCastException.
                        enumValue.options_ = (Internal.ProtobufList)gson.getAdapter(new EnumValueoptions_TypeToken()).read(in);
                    }
                    else
                    {
                        enumValue.options_ = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Unlisted ids go to the message's fromJsonField$2351 together with the
                    // reader.
                    enumValue.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        return enumValue;
    }
}
