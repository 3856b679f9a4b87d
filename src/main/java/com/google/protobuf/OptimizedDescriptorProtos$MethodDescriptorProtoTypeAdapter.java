/*
 * Converts a MethodDescriptorProto to and from a JSON object whose properties are identified by
 * numeric ids. write emits each property by passing its id to the d writer and then writing the
 * value; read turns each incoming property into an int through the b reader and dispatches on it
 * in a switch. Each field uses the same id on both sides, for example 687 for bitField0_ and 3566
 * for options_, so an id changed in one method must be changed in the other. Nested MethodOptions
 * go through a separate adapter. write ends with the message's toJsonBody$2351, and read hands ids
 * it has no case for to fromJsonField$2351.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.DescriptorProtos.MethodDescriptorProto;
import com.google.protobuf.DescriptorProtos.MethodOptions;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for MethodDescriptorProto that addresses the JSON
 * field names by numeric ids.
 */
public class OptimizedDescriptorProtos$MethodDescriptorProtoTypeAdapter
extends    TypeAdapter
implements f {

    /**
     * Supplied to the constructor, which sets all three fields.
     */
    private Gson gson;
    /**
     * Used only by read, where the int its a method returns for each property selects the switch
     * case.
     */
    private b    fieldIdReader;
    /**
     * Used only by write, which calls its a method with each field's id before the value and also
     * passes it to toJsonBody$2351.
     */
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$MethodDescriptorProtoTypeAdapter(Gson gson,
                                                                      b fieldIdReader,
                                                                      d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    /**
     * Writes one JSON object. bitField0_, clientStreaming_, serverStreaming_ and
     * memoizedIsInitialized are written unconditionally, while name_, inputType_, outputType_ and
     * options_ are guarded by an identity test.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null message becomes a bare JSON null with no braces, which read's NULL check turns
        // back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        MethodDescriptorProto methoddescriptorproto =
            (MethodDescriptorProto) obj;
        Gson gson = this.gson;
        d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // Each property is one call to fieldNameWriter.a with its id, followed by one value call
        // on the same JsonWriter; 687 is the id that read stores back into bitField0_.
        fieldNameWriter.a(jsonWriter, 687);
        jsonWriter.value(
            Integer.valueOf(
                methoddescriptorproto.bitField0_
            )
        );
        // Written unless name_ is the same reference as the message object; the same test guards
        // inputType_, outputType_ and options_.
        if ((Object) methoddescriptorproto != methoddescriptorproto.name_) {
            fieldNameWriter.a(jsonWriter, 2707);
            jsonWriter.value(methoddescriptorproto.name_);
        }
        if ((Object) methoddescriptorproto != methoddescriptorproto.inputType_) {
            fieldNameWriter.a(jsonWriter, 2013);
            jsonWriter.value(methoddescriptorproto.inputType_);
        }
        if ((Object) methoddescriptorproto != methoddescriptorproto.outputType_) {
            fieldNameWriter.a(jsonWriter, 1456);
            jsonWriter.value(methoddescriptorproto.outputType_);
        }
        // The options are written by the TypeAdapter that a_2.a returns for MethodOptions.class
        // and the current value, whereas read uses gson.getAdapter(MethodOptions.class) for the
        // same id 3566.
        if ((Object) methoddescriptorproto != methoddescriptorproto.options_) {
            fieldNameWriter.a(jsonWriter, 3566);
            {
                Class<MethodOptions> typeClass =
                    MethodOptions.class;
                MethodOptions methodoptions =
                    methoddescriptorproto.options_;
                TypeAdapter typeAdapter =
                    a_2.a(
                        gson,
                        typeClass,
                        methodoptions
                    );
                typeAdapter.write(
                    jsonWriter,
                    methodoptions
                );
            }
        }
        // Because these are written unconditionally, even a freshly built message produces these
        // four properties; memoizedIsInitialized is a byte widened to int here and narrowed again
        // in read.
        fieldNameWriter.a(jsonWriter, 3334);
        jsonWriter.value(methoddescriptorproto.clientStreaming_);
        fieldNameWriter.a(jsonWriter, 3168);
        jsonWriter.value(methoddescriptorproto.serverStreaming_);
        fieldNameWriter.a(jsonWriter, 715);
        jsonWriter.value(
            Integer.valueOf(
                methoddescriptorproto.memoizedIsInitialized
            )
        );
        // Called while the object is still open, so anything it writes ends up inside the same
        // JSON object; it must stay before endObject.
        methoddescriptorproto.toJsonBody$2351(
            gson,
            jsonWriter,
            fieldNameWriter
        );
        jsonWriter.endObject();
    }


    /**
     * Builds a new MethodDescriptorProto from a JSON object, accepting its properties in any
     * order; if an id repeats, the later value overwrites the earlier one because each case
     * assigns directly.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed and yields null, not an empty message.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        MethodDescriptorProto methoddescriptorproto =
            new MethodDescriptorProto();
        Gson gson = this.gson;
        b fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.a(jsonReader);
            // Computed before the switch so a case can consume a JSON null with skipValue instead
            // of a typed read; int and boolean fields then keep the constructor's values, while
            // string and options fields are set to null.
            boolean valueAvailable =
                jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                // These ids are accepted, but their values, including nested objects or arrays,
                // are discarded by skipValue and never reach fromJsonField$2351.
                case  221:
                case 1156:
                case 1242:
                case 3695:
                case 3861:
                case 3897:
                case 4263:
                case 4417:
                    // Fields that are not read from JSON.
                    jsonReader.skipValue();
                    break;

                case  687:
                    if (valueAvailable) {
                        // nextInt also accepts a quoted number such as "7"; a value such as 1.5
                        // raises NumberFormatException, which is rethrown as Gson's
                        // JsonSyntaxException.
                        try {
                            methoddescriptorproto.bitField0_ =
                                jsonReader.nextInt();
                        }
                        catch (NumberFormatException _ex) {
                            throw new JsonSyntaxException(_ex);
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                    break;

                case  715:
                    if (valueAvailable) {
                        try {
                            // Narrowed to a byte, so only the low 8 bits survive: 1 stays 1, but
                            // 300 becomes 44.
                            methoddescriptorproto.memoizedIsInitialized =
                                (byte) jsonReader.nextInt();
                        }
                        catch (NumberFormatException _ex) {
                            throw new JsonSyntaxException(_ex);
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                    break;

                case 1456:
                    // A JSON boolean is kept as its text, so true becomes "true"; nextString also
                    // returns a number as its text, so 12 becomes "12".
                    if (valueAvailable) {
                        methoddescriptorproto.outputType_ =
                            (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        methoddescriptorproto.outputType_ = null;
                        jsonReader.skipValue();
                    }
                    break;

                case 2013:
                    if (valueAvailable) {
                        methoddescriptorproto.inputType_ =
                            (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        methoddescriptorproto.inputType_ = null;
                        jsonReader.skipValue();
                    }
                    break;

                case 2707:
                    if (valueAvailable) {
                        methoddescriptorproto.name_ =
                            (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        methoddescriptorproto.name_ = null;
                        jsonReader.skipValue();
                    }
                    break;

                case 3168:
                    if (valueAvailable) {
                        // Read with the Boolean adapter that Gson supplies, and the result is
                        // unboxed into the primitive field.
                        methoddescriptorproto.serverStreaming_ =
                            (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;

                case 3334:
                    if (valueAvailable) {
                        methoddescriptorproto.clientStreaming_ =
                            (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;

                case 3566:
                    if (valueAvailable) {
                        methoddescriptorproto.options_ =
                            (MethodOptions) gson.getAdapter(
                                MethodOptions.class
                            ).read(jsonReader);
                    } else {
                        methoddescriptorproto.options_ = null;
                        jsonReader.skipValue();
                    }
                    break;

                default:
                    // Any other id goes to the message's fromJsonField$2351 together with the
                    // reader; the loop then asks fieldIdReader for the next property, so that call
                    // has to consume the current value.
                    methoddescriptorproto.fromJsonField$2351(
                        gson,
                        jsonReader,
                        fieldId
                    );
                    break;
            }
        }
        jsonReader.endObject();
        return methoddescriptorproto;
    }
}
