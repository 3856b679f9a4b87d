/*
 * Converts DescriptorProtos.EnumValueDescriptorProto objects to and from JSON for Gson. write puts
 * bitField0_, name_, number_, options_ and memoizedIsInitialized into one object, then lets
 * toJsonBody add more before closing it. read fills the same fields by the int that fieldIndex.a
 * gives for each member, drops a fixed set of ints and passes the rest to fromJsonField. Numbers
 * shared with the other descriptor adapters, such as 687 for bitField0_ and 3566 for options_,
 * mean the same field in each.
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

public class OptimizedDescriptorProtos$EnumValueDescriptorProtoTypeAdapter extends TypeAdapter
implements    f
{
    /**
     * Set by the constructor.
     */
    private Gson            gson;
    /**
     * read calls a on it once per member to get the int that the switch runs on.
     */
    private b      fieldIndex;
    /**
     * write calls a on it with each field's number before the value. These numbers must match
     * read's cases.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$EnumValueDescriptorProtoTypeAdapter(Gson gson,
                                                                         b fieldIndex,
                                                                         d nameWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.nameWriter = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null input becomes a JSON null, and read maps that back to null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        DescriptorProtos.EnumValueDescriptorProto enumValueDescriptorProto =
            (DescriptorProtos.EnumValueDescriptorProto)object;

        // Start writing the proto.
        jsonWriter.beginObject();

        Gson           gson       = this.gson;
        d nameWriter = this.nameWriter;

        // Field names are written by their index in the shared name table.
        nameWriter.a(jsonWriter, 687);
        // bitField0_ is always written, whatever its value.
        jsonWriter.value(Integer.valueOf(enumValueDescriptorProto.bitField0_));

        if ((Object)enumValueDescriptorProto != enumValueDescriptorProto.name_)
        {
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(enumValueDescriptorProto.name_);
        }

        nameWriter.a(jsonWriter, 1059);
        // number_ is written on every call, including when it is 0.
        jsonWriter.value(Integer.valueOf(enumValueDescriptorProto.number_));

        if ((Object)enumValueDescriptorProto != enumValueDescriptorProto.options_)
        {
            nameWriter.a(jsonWriter, 3566);
            Class classOrTypeToken = DescriptorProtos.EnumValueOptions.class;
            DescriptorProtos.EnumValueOptions enumValueOptions = enumValueDescriptorProto.options_;
            // Written through the adapter from a_2.a for EnumValueOptions.class, while read gets
            // the EnumValueOptions adapter from Gson.
            a_2.a(gson, classOrTypeToken, enumValueOptions).write(jsonWriter, enumValueOptions);
        }

        // Written after options_ and before toJsonBody, so the body's members follow inside the
        // same object.
        nameWriter.a(jsonWriter, 715);
        jsonWriter.value(Integer.valueOf(enumValueDescriptorProto.memoizedIsInitialized));

        // Write the remaining fields.
        enumValueDescriptorProto.toJsonBody(gson, jsonWriter, nameWriter);

        // Finish writing the proto.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // nextNull consumes the JSON null so the caller's reader is positioned after it.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        DescriptorProtos.EnumValueDescriptorProto enumValueDescriptorProtoObject =
            new DescriptorProtos.EnumValueDescriptorProto();

        Gson       gson  = this.gson;
        b index = this.fieldIndex;

        // Start reading the proto.
        reader.beginObject();

        while (reader.hasNext())
        {
            int     memberIndex = index.a(reader);
            // Tested before the switch so each case can tell a JSON null from a real value.
            boolean hasMember   = reader.peek() != JsonToken.NULL;

            switch (memberIndex)
            {
                case 687:
                    if (hasMember)
                    {
                        try
                        {
                            // Numbers that do not fit an int, such as 3000000000 or 2.5, make
                            // nextInt throw NumberFormatException, which is reported as
                            // JsonSyntaxException.
                            enumValueDescriptorProtoObject.bitField0_ = reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                    }
                    else
                    {
                        // A null bitField0_ is skipped, and the constructor's value stays.
                        reader.skipValue();
                    }
                    break;

                case 2707:
                    if (hasMember)
                    {
                        // Booleans become "true" or "false", while strings and numbers come
                        // through nextString as text.
                        enumValueDescriptorProtoObject.name_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        // Unlike number_, a null name_ is stored as null.
                        enumValueDescriptorProtoObject.name_ = null;
                        reader.skipValue();
                    }
                    break;

                case 1059:
                    if (hasMember)
                    {
                        try
                        {
                            // Uses the same int parsing and error wrapping as bitField0_.
                            enumValueDescriptorProtoObject.number_ = reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                    }
                    else
                    {
                        reader.skipValue();
                    }
                    break;

                case 3566:
                    if (hasMember)
                    {
                        // The Gson instance's adapter for EnumValueOptions reads the nested value,
                        // including all of its members.
                        enumValueDescriptorProtoObject.options_ =
                        (DescriptorProtos.EnumValueOptions)gson.getAdapter(DescriptorProtos.EnumValueOptions.class).read(reader);
                    }
                    else
                    {
                        enumValueDescriptorProtoObject.options_ = null;
                        reader.skipValue();
                    }
                    break;

                case 715:
                    if (hasMember)
                    {
                        try
                        {
                            // The int is narrowed to a byte, so 128 becomes -128.
                            enumValueDescriptorProtoObject.memoizedIsInitialized =
                            (byte)reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                    }
                    else
                    {
                        reader.skipValue();
                    }
                    break;

                // Fields that this proto doesn't read.
                case 1156:
                case 1277:
                case 3897:
                case 4263:
                case 4417:
                    // These ints are consumed and dropped and never reach fromJsonField.
                    reader.skipValue();
                    break;

                // Let the proto read the other fields.
                default:
                    // Remaining ints go to the proto itself, which has to consume the member's
                    // value before the loop asks for the next int.
                    enumValueDescriptorProtoObject.fromJsonField(gson, reader, memberIndex);
                    break;
            }
        }

        // Finish reading the proto.
        reader.endObject();

        // A proto whose JSON object had no members comes back with the constructor's defaults.
        return enumValueDescriptorProtoObject;
    }
}
