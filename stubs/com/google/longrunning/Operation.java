// Stands in for com.google.longrunning.Operation (Google common protos): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.longrunning;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Operation {
    /**
     * This field is boxed, so it starts null, while generated protobuf declares a primitive
     * boolean that starts false.
     */
    Boolean done_;
    com.google.protobuf.Any metadata_;
    String name_;
    int resultCase_;
    Object result_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
