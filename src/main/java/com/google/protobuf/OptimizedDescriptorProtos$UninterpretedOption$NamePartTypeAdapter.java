/*
 * Converts a protobuf UninterpretedOption.NamePart to a JSON object and back, using Gson's
 * streaming API. write emits id-keyed entries in a fixed order, calling fieldNameWriter with each
 * id just before its value, and then lets the message append its own entries. read turns each key
 * into an int id with fieldIdReader and switches on that id. The ids in the two methods must
 * therefore stay paired: 687 with bitField0_, 1171 with namePart_, 4588 with isExtension_ and 715
 * with memoizedIsInitialized. Entries may arrive in any order, and a repeated key overwrites the
 * earlier value.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDescriptorProtos$UninterpretedOption$NamePartTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Supplies the Boolean adapter in read and is passed on to the message's own JSON body methods
     * in both directions.
     */
    private Gson gson;

    /**
     * The int returned by its a(in) picks the case in read's switch.
     */
    private b  fieldIdReader;
    /**
     * Called with each field's id right before that field's value in write, and handed to
     * toJsonBody$2351 as well.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$UninterpretedOption$NamePartTypeAdapter(Gson gson,
                                                                             b fieldIdReader,
                                                                             d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * Writes JSON null for a null value; otherwise one object in which bitField0_, isExtension_
     * and memoizedIsInitialized are always present. A value that is not a NamePart fails the cast
     * with ClassCastException before anything is written.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        DescriptorProtos.UninterpretedOption.NamePart namePart =
            (DescriptorProtos.UninterpretedOption.NamePart)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        fieldNameWriter.a(out, 687);
        out.value(Integer.valueOf(namePart.bitField0_));

        if ((Object)namePart != namePart.namePart_)
        {
            fieldNameWriter.a(out, 1171);
            out.value(namePart.namePart_);
        }

        fieldNameWriter.a(out, 4588);
        out.value(namePart.isExtension_);

        fieldNameWriter.a(out, 715);
        out.value(Integer.valueOf(namePart.memoizedIsInitialized));

        // Runs after the known fields and before endObject, so anything the message writes lands
        // inside the same object.
        namePart.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    /**
     * Returns null for a JSON null and consumes it. Otherwise it returns a fresh NamePart whose
     * fields keep their constructor values unless a matching entry is present.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        DescriptorProtos.UninterpretedOption.NamePart namePart =
            new DescriptorProtos.UninterpretedOption.NamePart();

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
                case 687:
                    if (notNull)
                    {
                        try
                        {
                            namePart.bitField0_ = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // nextInt rejects fractions and values beyond the int range, so 1.5 or
                            // 3000000000 surfaces here as a JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null leaves bitField0_ at its constructor value, but the token is
                        // still consumed so the loop can move on to the next key.
                        in.nextNull();
                    }
                    break;
                case 715:
                    if (notNull)
                    {
                        try
                        {
                            // The int is narrowed to a byte, so 300 is stored as 44 while -1 stays
                            // -1.
                            namePart.memoizedIsInitialized = (byte)in.nextInt();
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
                case 1171:
                    if (notNull)
                    {
                        // A JSON boolean is accepted and kept as text, so true becomes "true"; a
                        // number is read by nextString as its text.
                        namePart.namePart_ = in.peek() != JsonToken.BOOLEAN ?
                            in.nextString() :
                            Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        // Unlike the primitive fields, a null clears the string.
                        namePart.namePart_ = null;
                        in.nextNull();
                    }
                    break;
                case 3192:
                case 3826:
                case 4263:
                case 4417:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                case 4588:
                    if (notNull)
                    {
                        // Gson's Boolean adapter does the parsing here, so its rules for what
                        // counts as a boolean apply.
                        namePart.isExtension_ = (Boolean)gson.getAdapter(Boolean.class).read(in);
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                default:
                    // Any id not listed is handed, together with the reader, to the message's
                    // fromJsonField$2351.
                    namePart.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        return namePart;
    }
}
