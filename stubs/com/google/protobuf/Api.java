// Stands in for com.google.protobuf.Api (protobuf-javalite): only the fields and methods that the
// generated Gson type adapters in src/main/java use.
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Api {
    Internal.ProtobufList methods_;
    Internal.ProtobufList mixins_;
    String name_;
    Internal.ProtobufList options_;
    SourceContext sourceContext_;
    int syntax_;
    String version_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
