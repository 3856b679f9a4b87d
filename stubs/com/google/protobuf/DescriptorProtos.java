// Stands in for com.google.protobuf.DescriptorProtos (protobuf-javalite): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DescriptorProtos {
    /**
     * Fields start null here, while the generated message starts strings empty and lists as empty
     * protobuf lists.
     */
    public static class DescriptorProto {
        int bitField0_;
        Internal.ProtobufList<DescriptorProtos.EnumDescriptorProto> enumType_;
        Internal.ProtobufList<DescriptorProtos.DescriptorProto.ExtensionRange> extensionRange_;
        Internal.ProtobufList<DescriptorProtos.FieldDescriptorProto> extension_;
        Internal.ProtobufList<DescriptorProtos.FieldDescriptorProto> field_;
        int memoizedIsInitialized;
        String name_;
        Internal.ProtobufList<DescriptorProtos.DescriptorProto> nestedType_;
        Internal.ProtobufList<DescriptorProtos.OneofDescriptorProto> oneofDecl_;
        DescriptorProtos.MessageOptions options_;
        Internal.ProtobufList<String> reservedName_;
        Internal.ProtobufList<DescriptorProtos.DescriptorProto.ReservedRange> reservedRange_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }

        public static class ExtensionRange {
            int bitField0_;
            int end_;
            int memoizedIsInitialized;
            DescriptorProtos.ExtensionRangeOptions options_;
            int start_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }

        public static class ReservedRange {
            int bitField0_;
            int end_;
            int start_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }
    }

    public static class EnumDescriptorProto {
        int bitField0_;
        int memoizedIsInitialized;
        String name_;
        DescriptorProtos.EnumOptions options_;
        Internal.ProtobufList<String> reservedName_;
        Internal.ProtobufList<DescriptorProtos.EnumDescriptorProto.EnumReservedRange> reservedRange_;
        Internal.ProtobufList<DescriptorProtos.EnumValueDescriptorProto> value_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }

        public static class EnumReservedRange {
            int bitField0_;
            int end_;
            int start_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }
    }

    /**
     * The library's EnumOptions holds option fields, a repeated uninterpreted-option list and
     * extensions, but this stub keeps none, so fromJson drops every value and toJson writes an
     * empty object.
     */
    public static class EnumOptions {
        public void fromJson(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class EnumValueDescriptorProto {
        int bitField0_;
        int memoizedIsInitialized;
        String name_;
        int number_;
        DescriptorProtos.EnumValueOptions options_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's EnumValueOptions likewise holds fields and extensions that this stub drops on
     * read and never writes.
     */
    public static class EnumValueOptions {
        public void fromJson(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's ExtensionRangeOptions holds an uninterpreted-option list and extensions, which
     * this stub drops on read and never writes.
     */
    public static class ExtensionRangeOptions {
        public void fromJson(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class FieldDescriptorProto {
        int bitField0_;
        String defaultValue_;
        String extendee_;
        String jsonName_;
        int label_;
        int memoizedIsInitialized;
        String name_;
        int number_;
        int oneofIndex_;
        DescriptorProtos.FieldOptions options_;
        /**
         * This field is boxed, so it starts null, while generated protobuf uses a primitive
         * boolean that starts false.
         */
        Boolean proto3Optional_;
        String typeName_;
        /**
         * label_ and type_ start at 0 here, while the generated message starts both at 1, their
         * first enum values.
         */
        int type_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's FieldOptions holds many option fields and extensions, but this stub keeps
     * none, so every read value is dropped and writes are empty objects.
     */
    public static class FieldOptions {
        public void fromJson(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class FileDescriptorProto {
        int bitField0_;
        Internal.ProtobufList dependency_;
        Internal.ProtobufList enumType_;
        Internal.ProtobufList extension_;
        int memoizedIsInitialized;
        Internal.ProtobufList messageType_;
        String name_;
        DescriptorProtos.FileOptions options_;
        String package_;
        Internal.IntList publicDependency_;
        Internal.ProtobufList service_;
        DescriptorProtos.SourceCodeInfo sourceCodeInfo_;
        String syntax_;
        Internal.IntList weakDependency_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class FileDescriptorSet {
        Internal.ProtobufList file_;
        int memoizedIsInitialized;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's FileOptions holds its option fields and extensions, but in this stub both a
     * methods ignore them and write an empty object.
     */
    public static class FileOptions {
        // No fields of its own: every value of the object is skipped.
        public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                optimizedJsonReader.a(reader);
                reader.skipValue();
            }
            reader.endObject();
        }

        // No fields of its own: writes an empty object.
        public static void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            writer.endObject();
        }
    }

    public static class GeneratedCodeInfo {
        Internal.ProtobufList annotation_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }

        public static class Annotation {
            int begin_;
            int bitField0_;
            int end_;
            int pathMemoizedSerializedSize;
            Internal.IntList path_;
            String sourceFile_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }
    }

    /**
     * The library's MessageOptions holds fields and extensions that this stub drops on read and
     * never writes.
     */
    public static class MessageOptions {
        // No fields of its own: every value of the object is skipped.
        public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                optimizedJsonReader.a(reader);
                reader.skipValue();
            }
            reader.endObject();
        }

        // No fields of its own: writes an empty object.
        public static void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            writer.endObject();
        }
    }

    public static class MethodDescriptorProto {
        int bitField0_;
        /**
         * clientStreaming_ and serverStreaming_ are boxed and start null here, while generated
         * protobuf uses primitive booleans that start false.
         */
        Boolean clientStreaming_;
        String inputType_;
        byte memoizedIsInitialized;
        String name_;
        DescriptorProtos.MethodOptions options_;
        String outputType_;
        Boolean serverStreaming_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's MethodOptions holds fields and extensions that this stub drops on read and
     * never writes.
     */
    public static class MethodOptions {
        // No fields of its own: every value of the object is skipped.
        public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                optimizedJsonReader.a(reader);
                reader.skipValue();
            }
            reader.endObject();
        }

        // No fields of its own: writes an empty object.
        public static void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            writer.endObject();
        }
    }

    public static class OneofDescriptorProto {
        int bitField0_;
        int memoizedIsInitialized;
        String name_;
        DescriptorProtos.OneofOptions options_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's OneofOptions holds an uninterpreted-option list and extensions, which this
     * stub drops on read and never writes.
     */
    public static class OneofOptions {
        // No fields of its own: every value of the object is skipped.
        public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                optimizedJsonReader.a(reader);
                reader.skipValue();
            }
            reader.endObject();
        }

        // No fields of its own: writes an empty object.
        public static void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            writer.endObject();
        }
    }

    public static class ServiceDescriptorProto {
        int bitField0_;
        byte memoizedIsInitialized;
        Internal.ProtobufList<DescriptorProtos.MethodDescriptorProto> method_;
        String name_;
        DescriptorProtos.ServiceOptions options_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * The library's ServiceOptions holds fields and extensions that this stub drops on read and
     * never writes.
     */
    public static class ServiceOptions {
        // No fields of its own: every value of the object is skipped.
        public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                optimizedJsonReader.a(reader);
                reader.skipValue();
            }
            reader.endObject();
        }

        // No fields of its own: writes an empty object.
        public void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            writer.endObject();
        }
    }

    public static class SourceCodeInfo {
        Internal.ProtobufList<DescriptorProtos.SourceCodeInfo.Location> location_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }

        public static class Location {
            int bitField0_;
            String leadingComments_;
            Internal.ProtobufList<String> leadingDetachedComments_;
            int pathMemoizedSerializedSize;
            Internal.IntList path_;
            int spanMemoizedSerializedSize;
            Internal.IntList span_;
            String trailingComments_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }
    }

    public static class UninterpretedOption {
        String aggregateValue_;
        int bitField0_;
        double doubleValue_;
        String identifierValue_;
        int memoizedIsInitialized;
        Internal.ProtobufList<DescriptorProtos.UninterpretedOption.NamePart> name_;
        long negativeIntValue_;
        long positiveIntValue_;
        ByteString stringValue_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }

        public static class NamePart {
            int bitField0_;
            /**
             * This field is boxed, so it starts null, while generated protobuf uses a primitive
             * boolean that starts false.
             */
            Boolean isExtension_;
            int memoizedIsInitialized;
            String namePart_;

            // No fields of its own to read: the value is skipped.
            public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
                reader.skipValue();
            }

            // No fields of its own to write.
            public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
            }
        }
    }
}
