/*
 * Converts DescriptorProtos.FieldDescriptorProto objects to and from JSON for Gson. write opens
 * one object and emits each listed field after a nameWriter.a call with that field's number,
 * writing options_ through a nested adapter. It then lets toJsonBody add more members and closes
 * the object. read switches on the int from fieldIndex.a for each member: int fields go through
 * nextInt, string fields accept booleans as text, and options_ and proto3Optional_ use Gson
 * adapters. A fixed set of ints is skipped and all others go to fromJsonField, and read's case
 * order differs from write's without effect.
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

public class OptimizedDescriptorProtos$FieldDescriptorProtoTypeAdapter extends TypeAdapter
implements    f
{
    /**
     * Set by the constructor; write and read use them without null checks.
     */
    private Gson            gson;
    /**
     * read's only use is its a method, which gives the int for each member.
     */
    private b      fieldIndex;
    /**
     * write calls its a method before each field and also passes it to toJsonBody.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$FieldDescriptorProtoTypeAdapter(Gson gson,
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
        // A null becomes a JSON null, and read maps that back.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        DescriptorProtos.FieldDescriptorProto fieldDescriptorProto =
            (DescriptorProtos.FieldDescriptorProto)object;

        // Start writing the proto.
        jsonWriter.beginObject();

        Gson           gson       = this.gson;
        d nameWriter = this.nameWriter;

        // Field names are written by their index in the shared name table.
        nameWriter.a(jsonWriter, 687);
        // Int fields from bitField0_ to oneofIndex_ are written unconditionally, zero included.
        jsonWriter.value(Integer.valueOf(fieldDescriptorProto.bitField0_));

        if ((Object)fieldDescriptorProto != fieldDescriptorProto.name_)
        {
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(fieldDescriptorProto.name_);
        }

        nameWriter.a(jsonWriter, 1059);
        jsonWriter.value(Integer.valueOf(fieldDescriptorProto.number_));

        nameWriter.a(jsonWriter, 340);
        // label_ and type_ are written as plain ints and read back with nextInt under cases 340
        // and 4884.
        jsonWriter.value(Integer.valueOf(fieldDescriptorProto.label_));

        nameWriter.a(jsonWriter, 4884);
        jsonWriter.value(Integer.valueOf(fieldDescriptorProto.type_));

        if ((Object)fieldDescriptorProto != fieldDescriptorProto.typeName_)
        {
            nameWriter.a(jsonWriter, 2824);
            // typeName_, extendee_, defaultValue_ and jsonName_ are written as JSON strings and
            // read back with the same boolean-or-string rule as name_.
            jsonWriter.value(fieldDescriptorProto.typeName_);
        }

        if ((Object)fieldDescriptorProto != fieldDescriptorProto.extendee_)
        {
            nameWriter.a(jsonWriter, 161);
            jsonWriter.value(fieldDescriptorProto.extendee_);
        }

        if ((Object)fieldDescriptorProto != fieldDescriptorProto.defaultValue_)
        {
            nameWriter.a(jsonWriter, 3249);
            jsonWriter.value(fieldDescriptorProto.defaultValue_);
        }

        nameWriter.a(jsonWriter, 2563);
        // oneofIndex_ is always written as a number, whatever its value.
        jsonWriter.value(Integer.valueOf(fieldDescriptorProto.oneofIndex_));

        if ((Object)fieldDescriptorProto != fieldDescriptorProto.jsonName_)
        {
            nameWriter.a(jsonWriter, 3331);
            jsonWriter.value(fieldDescriptorProto.jsonName_);
        }

        if ((Object)fieldDescriptorProto != fieldDescriptorProto.options_)
        {
            nameWriter.a(jsonWriter, 3566);
            Class classOrTypeToken = DescriptorProtos.FieldOptions.class;
            DescriptorProtos.FieldOptions fieldOptions = fieldDescriptorProto.options_;
            // Written by the adapter from a_2.a for FieldOptions.class, while read gets the
            // FieldOptions adapter from Gson.
            a_2.a(gson, classOrTypeToken, fieldOptions).write(jsonWriter, fieldOptions);
        }

        nameWriter.a(jsonWriter, 4212);
        // proto3Optional_ is written as a JSON boolean and read back through Gson's Boolean
        // adapter.
        jsonWriter.value(fieldDescriptorProto.proto3Optional_);

        nameWriter.a(jsonWriter, 715);
        // Written last among the listed fields. toJsonBody follows, still before endObject, so its
        // members stay in this object.
        jsonWriter.value(Integer.valueOf(fieldDescriptorProto.memoizedIsInitialized));

        // Write the remaining fields.
        fieldDescriptorProto.toJsonBody(gson, jsonWriter, nameWriter);

        // Finish writing the proto.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed, and null is returned in place of a proto.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        // Members absent from the JSON leave this constructor's values.
        DescriptorProtos.FieldDescriptorProto fieldDescriptorProtoObject =
            new DescriptorProtos.FieldDescriptorProto();

        Gson       gson  = this.gson;
        b index = this.fieldIndex;

        // Start reading the proto.
        reader.beginObject();

        while (reader.hasNext())
        {
            // Both the int and the null test are taken before any value is consumed.
            int     memberIndex = index.a(reader);
            boolean hasMember   = reader.peek() != JsonToken.NULL;

            switch (memberIndex)
            {
                case 687:
                    if (hasMember)
                    {
                        try
                        {
                            // A number outside int range or with a fraction makes nextInt throw
                            // NumberFormatException. It is wrapped in JsonSyntaxException to match
                            // Gson's error type.
                            fieldDescriptorProtoObject.bitField0_ = reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                    }
                    else
                    {
                        // A null leaves the constructor's bitField0_. Unlike string and object
                        // fields, int fields are never set to null.
                        reader.skipValue();
                    }
                    break;

                case 3566:
                    if (hasMember)
                    {
                        // Reads the nested options with the FieldOptions adapter that this Gson
                        // instance returns.
                        fieldDescriptorProtoObject.options_ =
                        (DescriptorProtos.FieldOptions)gson.getAdapter(DescriptorProtos.FieldOptions.class).read(reader);
                    }
                    else
                    {
                        // A null clears options_, so the proto holds no options object after this
                        // member.
                        fieldDescriptorProtoObject.options_ = null;
                        reader.skipValue();
                    }
                    break;

                case 3331:
                    if (hasMember)
                    {
                        // A boolean token becomes its text, for example false is stored as
                        // "false". Other tokens go through nextString.
                        fieldDescriptorProtoObject.jsonName_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        fieldDescriptorProtoObject.jsonName_ = null;
                        reader.skipValue();
                    }
                    break;

                case 4884:
                    if (hasMember)
                    {
                        try
                        {
                            // type_ is filled from the raw int, with no check against a set of
                            // allowed values.
                            fieldDescriptorProtoObject.type_ = reader.nextInt();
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

                case 340:
                    if (hasMember)
                    {
                        try
                        {
                            // label_ is likewise stored as the raw int that nextInt returns.
                            fieldDescriptorProtoObject.label_ = reader.nextInt();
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

                case 1059:
                    if (hasMember)
                    {
                        try
                        {
                            // number_ takes any value that fits an int, negative ones included.
                            fieldDescriptorProtoObject.number_ = reader.nextInt();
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

                case 2707:
                    if (hasMember)
                    {
                        // name_ follows the string rule: booleans turn into text, and null clears
                        // it.
                        fieldDescriptorProtoObject.name_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        fieldDescriptorProtoObject.name_ = null;
                        reader.skipValue();
                    }
                    break;

                case 2824:
                    if (hasMember)
                    {
                        fieldDescriptorProtoObject.typeName_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        fieldDescriptorProtoObject.typeName_ = null;
                        reader.skipValue();
                    }
                    break;

                case 3249:
                    if (hasMember)
                    {
                        fieldDescriptorProtoObject.defaultValue_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        fieldDescriptorProtoObject.defaultValue_ = null;
                        reader.skipValue();
                    }
                    break;

                case 715:
                    if (hasMember)
                    {
                        try
                        {
                            // The cast to byte keeps the low 8 bits, so 257 is stored as 1.
                            fieldDescriptorProtoObject.memoizedIsInitialized =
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

                case 4212:
                    if (hasMember)
                    {
                        // Gson's Boolean adapter reads the value, which is then unboxed into the
                        // field.
                        fieldDescriptorProtoObject.proto3Optional_ =
                        (Boolean)gson.getAdapter(Boolean.class).read(reader);
                    }
                    else
                    {
                        // A null leaves proto3Optional_ as the constructor set it.
                        reader.skipValue();
                    }
                    break;

                case 2563:
                    if (hasMember)
                    {
                        try
                        {
                            // oneofIndex_ uses the same int parsing and error wrapping as the
                            // other int fields.
                            fieldDescriptorProtoObject.oneofIndex_ = reader.nextInt();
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

                case 161:
                    if (hasMember)
                    {
                        // extendee_ follows the same string rule as name_: booleans turn into
                        // text, and null clears it.
                        fieldDescriptorProtoObject.extendee_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        fieldDescriptorProtoObject.extendee_ = null;
                        reader.skipValue();
                    }
                    break;

                // Fields that this proto doesn't read.
                case 52:
                case 197:
                case 289:
                case 1048:
                case 1156:
                case 1277:
                case 2148:
                case 2552:
                case 3897:
                case 4156:
                case 4263:
                case 4417:
                case 4954:
                    // These ints are consumed and dropped, and none of them reach fromJsonField.
                    reader.skipValue();
                    break;

                // Let the proto read the other fields.
                default:
                    // Every other int goes to the proto, which must consume the member's value so
                    // the next fieldIndex.a call lines up.
                    fieldDescriptorProtoObject.fromJsonField(gson, reader, memberIndex);
                    break;
            }
        }

        // Finish reading the proto.
        reader.endObject();

        // Returned with the constructor's defaults for any field the JSON did not mention.
        return fieldDescriptorProtoObject;
    }
}
