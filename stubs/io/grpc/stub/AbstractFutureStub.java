// Stands in for io.grpc.stub.AbstractFutureStub (gRPC): only the fields and methods that the
// generated Gson type adapters in src/main/java use.
package io.grpc.stub;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Unlike gRPC's AbstractFutureStub, this class is neither generic nor a subclass of AbstractStub.
 */
public class AbstractFutureStub {
    // No fields of its own to read: the value is skipped.
    public void a(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
