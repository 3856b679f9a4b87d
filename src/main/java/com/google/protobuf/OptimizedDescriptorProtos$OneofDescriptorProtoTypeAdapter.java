/*
 * Converts a OneofDescriptorProto to and from a JSON object keyed by numeric ids, using the same
 * ids as the method descriptor adapter for the fields they share: 687 for bitField0_, 2707 for
 * name_, 3566 for options_ and 715 for memoizedIsInitialized. write emits these fields and then
 * lets toJsonBody$2351 add more before the object closes. read builds a fresh message, dispatches
 * each id in a switch and sends any id without a case to fromJsonField$2351. Nested OneofOptions
 * are handled by another adapter, obtained from a_2.a when writing and from gson.getAdapter when
 * reading.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.DescriptorProtos.OneofDescriptorProto;
import com.google.protobuf.DescriptorProtos.OneofOptions;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for OneofDescriptorProto that addresses the JSON
 * field names by numeric ids.
 */
public class OptimizedDescriptorProtos$OneofDescriptorProtoTypeAdapter
extends    TypeAdapter
implements f
{

    /**
     * Set by the constructor.
     */
    private Gson gson;
    /**
     * Used only by read; the int its a method returns for each property picks the switch case.
     */
    private b    fieldIdReader;
    /**
     * Used only by write, both for each id call and as an argument to toJsonBody$2351.
     */
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$OneofDescriptorProtoTypeAdapter(Gson gson,
                                                                     b fieldIdReader,
                                                                     d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    /**
     * Writes bitField0_ and memoizedIsInitialized unconditionally, and name_ and options_ only
     * when they pass the identity test; a null input becomes JSON null.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if(obj == null) {
            jsonWriter.nullValue();
            return;
        }
        OneofDescriptorProto oneofdescriptorproto = (OneofDescriptorProto)obj;
        Gson gson = this.gson;
        d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        fieldNameWriter.a(jsonWriter, 687);
        jsonWriter.value(Integer.valueOf(oneofdescriptorproto.bitField0_));

        // Skipped only when name_ is the very same reference as the message object.
        if((Object)oneofdescriptorproto != oneofdescriptorproto.name_) {
            fieldNameWriter.a(jsonWriter, 2707);
            jsonWriter.value(oneofdescriptorproto.name_);
        }
        if((Object)oneofdescriptorproto != oneofdescriptorproto.options_) {
            fieldNameWriter.a(jsonWriter, 3566);
            Class<OneofOptions> typeClass = OneofOptions.class;
            OneofOptions oneofoptions = oneofdescriptorproto.options_;
            // The OneofOptions value is written by whichever adapter a_2.a returns for the class
            // and this value.
            TypeAdapter typeAdapter = a_2.a(gson, typeClass, oneofoptions);
            typeAdapter.write(jsonWriter, oneofoptions);
        }
        // Written as an int and narrowed back to a byte when read.
        fieldNameWriter.a(jsonWriter, 715);
        jsonWriter.value(Integer.valueOf(oneofdescriptorproto.memoizedIsInitialized));
        // Must run before endObject so that its output stays inside this object.
        oneofdescriptorproto.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }


    /**
     * Reads properties in any order into a new message; a repeated id overwrites the earlier
     * value.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException  {
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        OneofDescriptorProto oneofDescriptorProto = new OneofDescriptorProto();
        Gson gson = this.gson;
        b fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            int fieldId = fieldIdReader.a(jsonReader);
            // A JSON null is consumed by skipValue: bitField0_ and memoizedIsInitialized keep
            // their defaults, while name_ and options_ are set to null.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {

                // Values under these ids are dropped whole by skipValue, even when they are nested
                // objects or arrays.
                case 1156:
                case 3897:
                case 4263:
                case 4417:
                    // Fields that are not read from JSON.
                    jsonReader.skipValue();
                    break;

                // Each branch ends with its own break; removing one would fall through into the
                // next case and consume the following value wrongly.
                case  687:
                    if (hasValue) {
                        try {
                            oneofDescriptorProto.bitField0_ = jsonReader.nextInt();
                            break;
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }
                    } else {
                        jsonReader.skipValue();
                        break;
                    }
                case 2707:
                    if (hasValue) {
                        com.google.gson.stream.JsonToken jsontoken =
                            jsonReader.peek();
                        String str;
                        // A boolean token is kept as the text "true" or "false"; any other
                        // non-null token goes through nextString.
                        if(jsontoken != com.google.gson.stream.JsonToken.BOOLEAN) {
                            str = jsonReader.nextString();
                        } else {
                            boolean flag = jsonReader.nextBoolean();
                            str =  Boolean.toString(flag);
                        }
                        oneofDescriptorProto.name_ = str;
                        break;
                    } else {
                        oneofDescriptorProto.name_ = null;
                        jsonReader.skipValue();
                        break;
                    }
                case 3566:

                    if (hasValue) {
                        Class<OneofOptions> classOfT = OneofOptions.class;
                        // The options are read through the OneofOptions adapter from Gson, which
                        // consumes the whole nested value.
                        TypeAdapter<OneofOptions> typeAdapter = gson.getAdapter(classOfT);
                        OneofOptions oneofOptions = typeAdapter.read(jsonReader);
                        oneofDescriptorProto.options_ = oneofOptions;
                        break;
                    } else {
                        oneofDescriptorProto.options_ = null;
                        jsonReader.skipValue();
                        break;
                    }

                case  715:
                    if(hasValue)  {
                        try  {
                            int i = jsonReader.nextInt();
                            // Only the low 8 bits are kept, so 256 becomes 0 and -1 stays -1.
                            oneofDescriptorProto.memoizedIsInitialized = (byte)i;
                            break;
                        }
                        catch(NumberFormatException numberformatexception) {
                            throw new JsonSyntaxException(numberformatexception);
                        }
                    } else {
                        jsonReader.skipValue();
                        break;
                    }

                default:
                    // Ids with no case here are passed to the message, which must consume the
                    // value before the loop reads the next property.
                    oneofDescriptorProto.fromJsonField$2351(gson, jsonReader, fieldId);
                    break;
            }
        }
        jsonReader.endObject();
        return oneofDescriptorProto;
    }
}
