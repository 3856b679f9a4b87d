/*
 * Converts DescriptorProtos.EnumDescriptorProto objects to and from JSON for Gson, one JSON object
 * per proto. write emits bitField0_, name_, the value_ list, options_, the two reserved lists and
 * memoizedIsInitialized. Each of these follows a call to nameWriter.a with a fixed number, and
 * toJsonBody then adds the rest before the object closes. read asks fieldIndex.a for an int per
 * member and fills the field that int selects, skips a fixed set of ints and passes every other
 * int to fromJsonField. Nested lists and options go through adapters tied to the shared Gson
 * instance, so write and read must agree on the number used for each field.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDescriptorProtos$EnumDescriptorProtoTypeAdapter extends TypeAdapter
implements    f
{
    /**
     * Set by the constructor; write and read use them without null checks.
     */
    private Gson            gson;
    /**
     * read calls its a method once per member, before looking at the value, and switches on the
     * int it returns.
     */
    private b      fieldIndex;
    /**
     * write calls its a method with a field's number before each value. That number must equal the
     * case read uses for the same field, for example 2707 for name_ in both methods.
     */
    private d nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$EnumDescriptorProtoTypeAdapter(Gson gson,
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
        // A null proto becomes a JSON null, which read turns back into null, so null survives a
        // round trip.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast throws ClassCastException if this adapter is handed a value of any other type.
        DescriptorProtos.EnumDescriptorProto enumDescriptorProto =
            (DescriptorProtos.EnumDescriptorProto)object;

        // Start writing the proto.
        jsonWriter.beginObject();

        Gson           gson       = this.gson;
        d nameWriter = this.nameWriter;

        // Field names are written by their index in the shared name table.
        nameWriter.a(jsonWriter, 687);
        // bitField0_ is written on every call, with no condition, as a JSON number.
        jsonWriter.value(Integer.valueOf(enumDescriptorProto.bitField0_));

        if ((Object)enumDescriptorProto != enumDescriptorProto.name_)
        {
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(enumDescriptorProto.name_);
        }

        if ((Object)enumDescriptorProto != enumDescriptorProto.value_)
        {
            nameWriter.a(jsonWriter, 3123);
            TypeToken typeToken1 = new DescriptorProtos$EnumDescriptorProtovalue_TypeToken();
            Internal.ProtobufList protobufList1 = enumDescriptorProto.value_;
            // The adapter returned by a_2.a writes the list. read gets its adapter from
            // gson.getAdapter with a new instance of the same token class, so both sides work with
            // the same list type.
            a_2.a(gson, typeToken1, protobufList1).write(jsonWriter, protobufList1);
        }

        if ((Object)enumDescriptorProto != enumDescriptorProto.options_)
        {
            nameWriter.a(jsonWriter, 3566);
            Class classOrTypeToken = DescriptorProtos.EnumOptions.class;
            DescriptorProtos.EnumOptions enumOptions = enumDescriptorProto.options_;
            // Options are written by the adapter that a_2.a returns for EnumOptions.class, while
            // read takes the EnumOptions adapter from the Gson instance.
            a_2.a(gson, classOrTypeToken, enumOptions).write(jsonWriter, enumOptions);
        }

        if ((Object)enumDescriptorProto != enumDescriptorProto.reservedRange_)
        {
            nameWriter.a(jsonWriter, 2696);
            TypeToken typeToken2 = new DescriptorProtos$EnumDescriptorProtoreservedRange_TypeToken();
            Internal.ProtobufList protobufList2 = enumDescriptorProto.reservedRange_;
            // reservedRange_ and reservedName_ each use their own token class. The token used here
            // must stay the same as the one in the matching read case.
            a_2.a(gson, typeToken2, protobufList2).write(jsonWriter, protobufList2);
        }

        if ((Object)enumDescriptorProto != enumDescriptorProto.reservedName_)
        {
            nameWriter.a(jsonWriter, 2193);
            TypeToken typeToken3 = new DescriptorProtos$EnumDescriptorProtoreservedName_TypeToken();
            Internal.ProtobufList protobufList3 = enumDescriptorProto.reservedName_;
            a_2.a(gson, typeToken3, protobufList3).write(jsonWriter, protobufList3);
        }

        // memoizedIsInitialized is the last of the listed fields. toJsonBody runs after it but
        // before endObject, so any members it adds land inside this same object.
        nameWriter.a(jsonWriter, 715);
        // The byte is widened to an int for writing, and read narrows it back with a cast, so
        // values from -128 to 127 survive the round trip.
        jsonWriter.value(Integer.valueOf(enumDescriptorProto.memoizedIsInitialized));

        // Write the remaining fields.
        enumDescriptorProto.toJsonBody(gson, jsonWriter, nameWriter);

        // Finish writing the proto.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed with nextNull so the reader moves past it, and null is returned
        // instead of an empty proto.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        // Fields absent from the JSON keep whatever values this constructor gives them.
        DescriptorProtos.EnumDescriptorProto enumDescriptorProtoObject =
            new DescriptorProtos.EnumDescriptorProto();

        Gson       gson  = this.gson;
        b index = this.fieldIndex;

        // Start reading the proto.
        reader.beginObject();

        while (reader.hasNext())
        {
            // Both the int and the null test below are taken before any value is read, so every
            // case can rely on them.
            int     memberIndex = index.a(reader);
            // hasMember is false only for a JSON null. That null still has to be skipped in each
            // case so the reader advances.
            boolean hasMember   = reader.peek() != JsonToken.NULL;

            switch (memberIndex)
            {
                case 687:
                    if (hasMember)
                    {
                        try
                        {
                            // nextInt accepts a number or numeric string that fits an int. A value
                            // such as 1.5 or "abc" raises NumberFormatException, which is rethrown
                            // as JsonSyntaxException so callers see Gson's parse error type.
                            enumDescriptorProtoObject.bitField0_ = reader.nextInt();
                        }
                        catch (NumberFormatException exception)
                        {
                            throw new JsonSyntaxException(exception);
                        }
                    }
                    else
                    {
                        // For an int field a null leaves the constructor's value in place. name_
                        // and the object fields are instead set to null.
                        reader.skipValue();
                    }
                    break;

                case 2707:
                    if (hasMember)
                    {
                        // A boolean token is stored as its text, so true becomes "true". Any other
                        // non-null token goes through nextString.
                        enumDescriptorProtoObject.name_ =
                            (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) :
                            reader.nextString();
                    }
                    else
                    {
                        enumDescriptorProtoObject.name_ = null;
                        reader.skipValue();
                    }
                    break;

                case 3123:
                    if (hasMember)
                    {
                        // Uses the same token class as write, so the list adapter matches the one
                        // that produced the JSON.
                        enumDescriptorProtoObject.value_ =
                        (Internal.ProtobufList)gson.getAdapter(new DescriptorProtos$EnumDescriptorProtovalue_TypeToken()).read(reader);
                    }
                    else
                    {
                        enumDescriptorProtoObject.value_ = null;
                        reader.skipValue();
                    }
                    break;

                case 3566:
                    if (hasMember)
                    {
                        enumDescriptorProtoObject.options_ =
                        (DescriptorProtos.EnumOptions)gson.getAdapter(DescriptorProtos.EnumOptions.class).read(reader);
                    }
                    else
                    {
                        enumDescriptorProtoObject.options_ = null;
                        reader.skipValue();
                    }
                    break;

                case 2696:
                    if (hasMember)
                    {
                        // Like value_, a JSON null clears the list field to null rather than
                        // leaving the constructor's value.
                        enumDescriptorProtoObject.reservedRange_ =
                        (Internal.ProtobufList)gson.getAdapter(new DescriptorProtos$EnumDescriptorProtoreservedRange_TypeToken()).read(reader);
                    }
                    else
                    {
                        enumDescriptorProtoObject.reservedRange_ = null;
                        reader.skipValue();
                    }
                    break;

                case 2193:
                    if (hasMember)
                    {
                        enumDescriptorProtoObject.reservedName_ =
                        (Internal.ProtobufList)gson.getAdapter(new DescriptorProtos$EnumDescriptorProtoreservedName_TypeToken()).read(reader);
                    }
                    else
                    {
                        enumDescriptorProtoObject.reservedName_ = null;
                        reader.skipValue();
                    }
                    break;

                case 715:
                    if (hasMember)
                    {
                        try
                        {
                            // The int is cast to byte and keeps only its low 8 bits, so 300 is
                            // stored as 44 and 255 as -1.
                            enumDescriptorProtoObject.memoizedIsInitialized =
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
                case 755:
                case 865:
                case 1156:
                case 3390:
                case 3897:
                case 4263:
                case 4417:
                    // These members are consumed and dropped, so their values reach neither the
                    // proto fields nor fromJsonField.
                    reader.skipValue();
                    break;

                // Let the proto read the other fields.
                default:
                    // Any int not listed above is passed to fromJsonField with the reader. The
                    // loop relies on that call consuming the member's value before the next
                    // index.a call.
                    enumDescriptorProtoObject.fromJsonField(gson, reader, memberIndex);
                    break;
            }
        }

        // Finish reading the proto.
        reader.endObject();

        // Returned even if the object had no members, as a proto holding the constructor's
        // defaults.
        return enumDescriptorProtoObject;
    }
}
