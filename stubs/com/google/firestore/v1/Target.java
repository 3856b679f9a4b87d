// Stands in for com.google.firestore.v1.Target (Firestore protos): only the fields and methods that
// the generated Gson type adapters in src/main/java use.
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Target {
    /**
     * Boxed, so null at first; the Firestore message uses a plain boolean.
     */
    Boolean once_;
    int resumeTypeCase_;
    Object resumeType_;
    int targetId_;
    int targetTypeCase_;
    Object targetType_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    public static class DocumentsTarget {
        /**
         * Null here, not an empty list as in the Firestore message.
         */
        com.google.protobuf.Internal.ProtobufList<String> documents_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class QueryTarget {
        String parent_;
        int queryTypeCase_;
        Object queryType_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
