// Stands in for com.google.cloud.audit.AuditLog (Google common protos): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.cloud.audit;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class AuditLog {
    AuthenticationInfo authenticationInfo_;
    /**
     * Starts null here; the protobuf class starts it as an empty list.
     */
    com.google.protobuf.Internal.ProtobufList<AuthorizationInfo> authorizationInfo_;
    String methodName_;
    long numResponseItems_;
    RequestMetadata requestMetadata_;
    com.google.protobuf.Struct request_;
    String resourceName_;
    com.google.protobuf.Struct response_;
    com.google.protobuf.Any serviceData_;
    String serviceName_;
    com.google.rpc.Status status_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
