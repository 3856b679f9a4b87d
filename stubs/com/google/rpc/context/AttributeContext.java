// Stands in for com.google.rpc.context.AttributeContext (Google common protos): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.rpc.context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class AttributeContext {
    AttributeContext.Api api_;
    AttributeContext.Peer destination_;
    AttributeContext.Peer origin_;
    AttributeContext.Request request_;
    AttributeContext.Resource resource_;
    AttributeContext.Response response_;
    AttributeContext.Peer source_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    public static class Api {
        String operation_;
        String protocol_;
        String service_;
        String version_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Auth {
        com.google.protobuf.Internal.ProtobufList<String> accessLevels_;
        com.google.protobuf.Internal.ProtobufList<String> audiences_;
        com.google.protobuf.Struct claims_;
        String presenter_;
        String principal_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Peer {
        String ip_;
        com.google.protobuf.MapFieldLite<String, String> labels_;
        long port_;
        String principal_;
        String regionCode_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Request {
        AttributeContext.Auth auth_;
        com.google.protobuf.MapFieldLite<String, String> headers_;
        String host_;
        String id_;
        String method_;
        String path_;
        String protocol_;
        String query_;
        String reason_;
        String scheme_;
        long size_;
        com.google.protobuf.Timestamp time_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Resource {
        com.google.protobuf.MapFieldLite<String, String> labels_;
        String name_;
        String service_;
        String type_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Response {
        long code_;
        com.google.protobuf.MapFieldLite<String, String> headers_;
        long size_;
        com.google.protobuf.Timestamp time_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
