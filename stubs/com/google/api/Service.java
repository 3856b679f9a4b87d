// Stands in for com.google.api.Service (Google common protos): only the fields and methods that the
// generated Gson type adapters in src/main/java use.
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Service {
    /**
     * All list fields here start null, whereas the protobuf class starts each as an empty list;
     * message fields are null in both until set.
     */
    com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Api> apis_;
    Authentication authentication_;
    Backend backend_;
    Billing billing_;
    com.google.protobuf.UInt32Value configVersion_;
    Context context_;
    Control control_;
    Documentation documentation_;
    com.google.protobuf.Internal.ProtobufList<Endpoint> endpoints_;
    com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Enum> enums_;
    Http http_;
    String id_;
    Logging logging_;
    com.google.protobuf.Internal.ProtobufList<LogDescriptor> logs_;
    com.google.protobuf.Internal.ProtobufList<MetricDescriptor> metrics_;
    com.google.protobuf.Internal.ProtobufList<MonitoredResourceDescriptor> monitoredResources_;
    Monitoring monitoring_;
    String name_;
    String producerProjectId_;
    Quota quota_;
    SourceInfo sourceInfo_;
    SystemParameters systemParameters_;
    String title_;
    com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Type> types_;
    Usage usage_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
