// Stands in for com.google.firestore.v1.TransactionOptions (Firestore protos): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TransactionOptions {
    int modeCase_;
    java.lang.Object mode_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    public static class ReadOnly {
        int consistencySelectorCase_;
        Object consistencySelector_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class ReadWrite {
        /**
         * Null here; the Firestore message starts it as ByteString.EMPTY.
         */
        com.google.protobuf.ByteString retryTransaction_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
