/*
 * Converts a ServiceDescriptorProto to and from a JSON object keyed by numeric ids. Beyond the
 * fields shared with the other descriptor adapters, it carries method_, a list of
 * MethodDescriptorProto stored under id 3051. The list's element type is described by a
 * DescriptorProtos$ServiceDescriptorProtomethod_TypeToken instance, which write passes to a_2.a
 * and read passes to gson.getAdapter. As in the sibling adapters, write ends with toJsonBody$2351
 * inside the open object, and read passes ids without a case to fromJsonField$2351.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.DescriptorProtos.MethodDescriptorProto;
import com.google.protobuf.DescriptorProtos.ServiceDescriptorProto;
import com.google.protobuf.DescriptorProtos.ServiceOptions;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for ServiceDescriptorProto that addresses the JSON
 * field names by numeric ids.
 */
public class OptimizedDescriptorProtos$ServiceDescriptorProtoTypeAdapter
extends    TypeAdapter
implements f {

    /**
     * Set by the constructor.
     */
    private Gson gson;
    /**
     * Used only by read to obtain the int id that the switch tests.
     */
    private b    fieldIdReader;
    /**
     * Used only by write, before each value and inside toJsonBody$2351.
     */
    private d    fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$ServiceDescriptorProtoTypeAdapter(Gson gson,
                                                                       b fieldIdReader,
                                                                       d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    /**
     * Writes bitField0_ and memoizedIsInitialized unconditionally; name_, method_ and options_ are
     * each written only when they are not the same reference as the message.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ServiceDescriptorProto serviceDescriptorProto =
            (ServiceDescriptorProto) obj;
        Gson gson = this.gson;
        d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        fieldNameWriter.a(jsonWriter, 687);
        jsonWriter.value(
            Integer.valueOf(
                serviceDescriptorProto.bitField0_
            )
        );
        // An identity test against the enclosing message, repeated for method_ and options_.
        if ((Object) serviceDescriptorProto != serviceDescriptorProto.name_) {
            fieldNameWriter.a(jsonWriter, 2707);
            jsonWriter.value(serviceDescriptorProto.name_);
        }
        if ((Object) serviceDescriptorProto != serviceDescriptorProto.method_) {
            fieldNameWriter.a(jsonWriter, 3051);
            {
                // A new token instance is built for every call; together with the list it selects
                // the adapter that writes all the methods as one value.
                DescriptorProtos$ServiceDescriptorProtomethod_TypeToken token =
                    new DescriptorProtos$ServiceDescriptorProtomethod_TypeToken();
                Internal.ProtobufList<MethodDescriptorProto> methoddescriptorprotolist =
                    serviceDescriptorProto.method_;
                TypeAdapter typeAdapter =
                    a_2.a(
                        gson,
                        token,
                        methoddescriptorprotolist
                    );
                typeAdapter.write(
                    jsonWriter,
                    methoddescriptorprotolist
                );
            }
        }
        if ((Object) serviceDescriptorProto != serviceDescriptorProto.options_) {
            // Uses the same id 3566 and the same writing path as the options of the other
            // descriptor adapters, with ServiceOptions.class as the type.
            fieldNameWriter.a(jsonWriter, 3566);
            {
                Class<ServiceOptions> typeClass =
                    ServiceOptions.class;
                ServiceOptions serviceoptions =
                    serviceDescriptorProto.options_;
                TypeAdapter typeAdapter =
                    a_2.a(
                        gson,
                        typeClass,
                        serviceoptions
                    );
                typeAdapter.write(
                    jsonWriter,
                    serviceoptions
                );
            }
        }
        // Written even when the other fields are absent; read narrows it back to a byte.
        fieldNameWriter.a(jsonWriter, 715);
        jsonWriter.value(
            Integer.valueOf(
                serviceDescriptorProto.memoizedIsInitialized
            )
        );
        // Must stay before endObject so its output lands in this object.
        serviceDescriptorProto.toJsonBody$2351(
            gson,
            jsonWriter,
            fieldNameWriter
        );
        jsonWriter.endObject();
    }


    /**
     * Fills a new message from properties in any order; if an id appears twice, the later value
     * wins.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        ServiceDescriptorProto serviceDescriptorProto =
            new ServiceDescriptorProto();
        Gson gson = this.gson;
        b fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.a(jsonReader);
            boolean valueAvailable =
                jsonReader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldId) {
            case  687:
                if (valueAvailable) {
                    try {
                        serviceDescriptorProto.bitField0_ =
                            jsonReader.nextInt();
                    }
                    catch (NumberFormatException ex) {
                        throw new JsonSyntaxException(ex);
                    }
                } else {
                    jsonReader.skipValue();
                }
                break;
            case  715:
                if (valueAvailable) {
                    try {
                        // Narrowed to a byte, so 300 is stored as 44.
                        serviceDescriptorProto.memoizedIsInitialized =
                            (byte) jsonReader.nextInt();
                    }
                    catch (NumberFormatException ex) {
                        throw new JsonSyntaxException(ex);
                    }
                } else {
                    jsonReader.skipValue();
                }
                break;
            case 2707:
                if (valueAvailable) {
                    // true is stored as "true"; numbers and strings come back as text through
                    // nextString.
                    serviceDescriptorProto.name_ =
                        (jsonReader.peek() == com.google.gson.stream.JsonToken.BOOLEAN) ? Boolean.toString(jsonReader.nextBoolean()) : jsonReader.nextString();
                } else {
                    serviceDescriptorProto.name_ = null;
                    jsonReader.skipValue();
                }
                break;
            case 3051:
                if (valueAvailable) {
                    // A non-null value is read in full as one list by the adapter Gson returns for
                    // a fresh token; a JSON null leaves method_ null instead of an empty list.
                    serviceDescriptorProto.method_ =
                        (Internal.ProtobufList<MethodDescriptorProto>)
                        gson.getAdapter(
                            new DescriptorProtos$ServiceDescriptorProtomethod_TypeToken()
                        ).read(jsonReader);
                } else {
                    serviceDescriptorProto.method_ = null;
                    jsonReader.skipValue();
                }
                break;
            case 3566:
                if (valueAvailable) {
                    serviceDescriptorProto.options_ =
                        (ServiceOptions)
                        gson.getAdapter(
                            ServiceOptions.class
                        ).read(jsonReader);
                } else {
                    serviceDescriptorProto.options_ = null;
                    jsonReader.skipValue();
                }
                break;
            // These ids are skipped, including 4930, which has no counterpart in the method
            // adapter's skip list.
            case 1156:
            case 3897:
            case 4263:
            case 4417:
            case 4930:
                // Fields that are not read from JSON.
                jsonReader.skipValue();
                break;
            // The default case comes last, so having no break here causes no fall-through.
            default:
                serviceDescriptorProto.fromJsonField$2351(
                    gson,
                    jsonReader,
                    fieldId
                );
            }
        }
        jsonReader.endObject();
        return serviceDescriptorProto;
    }
}
