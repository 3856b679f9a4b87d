// Stands in for com.google.protobuf.ListValue (protobuf-javalite): only the fields and methods that
// the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Protobuf's ListValue extends GeneratedMessageLite, but this stub has no superclass.
 */
public class ListValue {
    Internal.ProtobufList<Value> values_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
