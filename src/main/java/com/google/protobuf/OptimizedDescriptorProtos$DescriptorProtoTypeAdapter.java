/*
 * Converts DescriptorProtos.DescriptorProto messages, including their repeated fields, to JSON
 * objects and back for Gson. write emits bitField0_ and memoizedIsInitialized as numbers and name_
 * as a string. It writes options_ and the list fields through objects returned by a_2.a, calling
 * tagWriter.a with an integer index before each field, then appends toJsonBody$2351's output
 * before closing the object. read fills a new DescriptorProto by switching on the integer
 * fieldIndex.a gives for each entry. Lists are rebuilt with gson.getAdapter on the same TypeToken
 * subclass that write used. Each field's index in write equals its case label in read, so the
 * pairs must change together.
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

public class OptimizedDescriptorProtos$DescriptorProtoTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Used on both sides: for the nested adapters and to pass on to toJsonBody$2351 and
     * fromJsonField$2351.
     */
    private Gson gson;
    /**
     * Only read uses this, calling a on it once for each entry name.
     */
    private b    fieldIndex;
    /**
     * Only write uses this: before every field it emits, and as an argument to toJsonBody$2351.
     */
    private d    tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$DescriptorProtoTypeAdapter(Gson gson,
                                                                b fieldIndex,
                                                                d tagWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.tagWriter  = tagWriter;
    }

    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Handle 'null'.
        if (object == null)
        {
            // A null message is written as JSON null, which read's NULL check maps back to null.
            jsonWriter.nullValue();
            return;
        }

        Gson        gson        = this.gson;
        d           tagWriter   = this.tagWriter;
        // An object of any other type makes this cast throw ClassCastException.
        DescriptorProtos.DescriptorProto descriptorProto = (DescriptorProtos.DescriptorProto)object;

        jsonWriter.beginObject();

        // bitField0_
        tagWriter.a(jsonWriter, 687);
        // bitField0_ is written unconditionally, even when it is 0.
        jsonWriter.value(Integer.valueOf(descriptorProto.bitField0_));

        // name_
        if ((Object) descriptorProto != descriptorProto.name_)
        {
            tagWriter.a(jsonWriter, 2707);
            // read takes index 2707 back as a string, and also turns a number or boolean token
            // into a string.
            jsonWriter.value(descriptorProto.name_);
        }

        // field_
        if ((Object) descriptorProto != descriptorProto.field_)
        {
            tagWriter.a(jsonWriter, 1596);
            // A new TypeToken subclass instance is made on every call. read creates the same
            // subclass for index 1596, so both sides resolve the same element type.
            a_2.a(gson, new DescriptorProtos$DescriptorProtofield_TypeToken(), descriptorProto.field_).write(jsonWriter, descriptorProto.field_);
        }

        // extension_
        if ((Object) descriptorProto != descriptorProto.extension_)
        {
            tagWriter.a(jsonWriter, 3801);
            a_2.a(gson, new DescriptorProtos$DescriptorProtoextension_TypeToken(), descriptorProto.extension_).write(jsonWriter, descriptorProto.extension_);
        }

        // nestedType_
        if ((Object) descriptorProto != descriptorProto.nestedType_)
        {
            tagWriter.a(jsonWriter, 5034);
            a_2.a(gson, new DescriptorProtos$DescriptorProtonestedType_TypeToken(), descriptorProto.nestedType_).write(jsonWriter, descriptorProto.nestedType_);
        }

        // enumType_
        if ((Object) descriptorProto != descriptorProto.enumType_)
        {
            tagWriter.a(jsonWriter, 925);
            a_2.a(gson, new DescriptorProtos$DescriptorProtoenumType_TypeToken(), descriptorProto.enumType_).write(jsonWriter, descriptorProto.enumType_);
        }

        // extensionRange_
        if ((Object) descriptorProto != descriptorProto.extensionRange_)
        {
            tagWriter.a(jsonWriter, 846);
            // For extensionRange_, read uses case 846 and the same TypeToken subclass.
            a_2.a(gson, new DescriptorProtos$DescriptorProtoextensionRange_TypeToken(), descriptorProto.extensionRange_).write(jsonWriter, descriptorProto.extensionRange_);
        }

        // oneofDecl_
        if ((Object) descriptorProto != descriptorProto.oneofDecl_)
        {
            tagWriter.a(jsonWriter, 433);
            a_2.a(gson, new DescriptorProtos$DescriptorProtooneofDecl_TypeToken(), descriptorProto.oneofDecl_).write(jsonWriter, descriptorProto.oneofDecl_);
        }

        // options_
        if ((Object) descriptorProto != descriptorProto.options_)
        {
            tagWriter.a(jsonWriter, 3566);
            // options_ is looked up by class, while the lists use a TypeToken subclass. read uses
            // the same key for each field under case 3566.
            a_2.a(gson, DescriptorProtos.MessageOptions.class, descriptorProto.options_).write(jsonWriter, descriptorProto.options_);
        }

        // reservedRange_
        if ((Object) descriptorProto != descriptorProto.reservedRange_)
        {
            tagWriter.a(jsonWriter, 2696);
            a_2.a(gson, new DescriptorProtos$DescriptorProtoreservedRange_TypeToken(), descriptorProto.reservedRange_).write(jsonWriter, descriptorProto.reservedRange_);
        }

        // reservedName_
        if ((Object) descriptorProto != descriptorProto.reservedName_)
        {
            tagWriter.a(jsonWriter, 2193);
            // For reservedName_, read uses case 2193 with the matching TypeToken subclass.
            a_2.a(gson, new DescriptorProtos$DescriptorProtoreservedName_TypeToken(), descriptorProto.reservedName_).write(jsonWriter, descriptorProto.reservedName_);
        }

        // memoizedIsInitialized
        tagWriter.a(jsonWriter, 715);
        // The byte is widened to an int here, and read's byte cast narrows it back.
        jsonWriter.value(Integer.valueOf(descriptorProto.memoizedIsInitialized));

        // Write the body of all fields.
        descriptorProto.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // Because the object is closed after toJsonBody$2351, that call's entries stay within this
        // object.
        jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into a fresh DescriptorProto, or returns null for a null token. Fields
     * that do not appear keep their constructor values.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Handle 'null'.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            // skipValue consumes the null token before null is returned, leaving the reader past
            // it.
            return null;
        }

        DescriptorProtos.DescriptorProto descriptorProto = new DescriptorProtos.DescriptorProto();

        Gson       gson       = this.gson;
        b          fieldIndex = this.fieldIndex;
        int        index;
        boolean    isNonNull;

        jsonReader.beginObject();
        // Entries may arrive in any order. A repeated name replaces the earlier value, and for
        // list fields the whole earlier list is replaced.
        while (jsonReader.hasNext())
        {
            // The index is taken once per entry and is the only key the switch below uses.
            index     = fieldIndex.a(jsonReader);

            // This loop runs once per entry. The break after the switch ends it, while the breaks
            // inside cases only leave the switch.
            while (true)
            {
                // Checked once with peek, which consumes nothing, so each case can still read
                // either the value or the null.
                isNonNull = jsonReader.peek() != JsonToken.NULL;

                switch (index)
                {
                    // extension_
                    case 3801:
                    {
                        if (isNonNull)
                        {
                            // The list adapter consumes the whole JSON array. Its result is cast
                            // to Internal.ProtobufList, and a different type makes the cast throw
                            // ClassCastException.
                            descriptorProto.extension_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtoextension_TypeToken()).read(jsonReader);
                            break;
                        }
                        // A JSON null stores null here, not an empty list; the other list fields
                        // and options_ do the same.
                        descriptorProto.extension_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // enumType_
                    case 925:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.enumType_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtoenumType_TypeToken()).read(jsonReader);
                            break;
                        }
                        descriptorProto.enumType_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // options_
                    case 3566:
                    {
                        if (isNonNull)
                        {
                            // The nested object is parsed in full by Gson's adapter for
                            // MessageOptions.
                            descriptorProto.options_ =  (DescriptorProtos.MessageOptions) gson.getAdapter(DescriptorProtos.MessageOptions.class).read(jsonReader);
                            break;
                        }

                        descriptorProto.options_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // oneofDecl_
                    case 433:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.oneofDecl_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtooneofDecl_TypeToken()).read(jsonReader);
                            break;
                        }
                        descriptorProto.oneofDecl_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // extensionRange_
                    case 846:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.extensionRange_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtoextensionRange_TypeToken()).read(jsonReader);
                            break;
                        }
                        descriptorProto.extensionRange_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // nestedType_
                    case 5034:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.nestedType_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtonestedType_TypeToken()).read(jsonReader);
                            break;
                        }
                        descriptorProto.nestedType_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // memoizedIsInitialized
                    case 715:
                    {
                        if (isNonNull)
                        {
                            try
                            {
                                // The byte cast does not check range: 255 becomes -1 and 300
                                // becomes 44.
                                descriptorProto.memoizedIsInitialized =  (byte) jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        jsonReader.nextNull();
                        break;
                    }

                    // name_
                    case 2707:
                    {
                        if (isNonNull)
                        {
                            Object value;
                            // A boolean token becomes "true" or "false", and nextString also
                            // accepts a number, so 42 is stored as "42".
                            value = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());

                            descriptorProto.name_ = (String) value;
                            break;
                        }
                        descriptorProto.name_ = (String) null;
                        jsonReader.nextNull();
                        break;
                    }

                    // reservedName_
                    case 2193:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.reservedName_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtoreservedName_TypeToken()).read(jsonReader);
                            break;
                        }
                        descriptorProto.reservedName_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // bitField0_
                    case 687:
                    {
                        if (isNonNull)
                        {
                            try
                            {
                                // A non-int value such as 2.5 makes nextInt throw
                                // NumberFormatException. That is rethrown as a
                                // JsonSyntaxException.
                                descriptorProto.bitField0_ = jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }

                        // For bitField0_, unlike the object fields, a JSON null is only consumed
                        // and the field keeps its current value.
                        jsonReader.nextNull();
                        break;
                    }

                    // reservedRange_
                    case 2696:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.reservedRange_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtoreservedRange_TypeToken()).read(jsonReader);
                            break;
                        }

                        descriptorProto.reservedRange_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // field_
                    case 1596:
                    {
                        if (isNonNull)
                        {
                            descriptorProto.field_ = (Internal.ProtobufList) gson.getAdapter(new DescriptorProtos$DescriptorProtofield_TypeToken()).read(jsonReader);
                            break;
                        }

                        descriptorProto.field_ = null;
                        jsonReader.nextNull();
                        break;
                    }

                    // These indices are skipped; their value is consumed and discarded.
                    case 125:
                    case 755:
                    case 865:
                    case 1156:
                    case 1206:
                    case 1518:
                    case 3258:
                    case 3897:
                    case 3993:
                    case 4263:
                    case 4417:
                    case 4523:
                        // skipValue drops the value, and it discards a nested object or array in
                        // full.
                        jsonReader.skipValue();
                        break;

                    default:
                    {
                        // Every unlisted index goes to the message's fromJsonField$2351 with the
                        // value not yet consumed by this method.
                        descriptorProto.fromJsonField$2351(gson, jsonReader, index);
                        break;
                    }
                }
                break;
            }
        }

        // The loop stopped because hasNext was false, so the next token is this object's end.
        jsonReader.endObject();
        return descriptorProto;
    }
}
