// Stands in for com.google.firestore.v1.StructuredQuery (Firestore protos): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StructuredQuery {
    Cursor endAt_;
    /**
     * from_ and orderBy_ start null; the Firestore message starts both as empty lists.
     */
    com.google.protobuf.Internal.ProtobufList<StructuredQuery.CollectionSelector> from_;
    com.google.protobuf.Int32Value limit_;
    int offset_;
    com.google.protobuf.Internal.ProtobufList<StructuredQuery.Order> orderBy_;
    StructuredQuery.Projection select_;
    Cursor startAt_;
    StructuredQuery.Filter where_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    public static class CollectionSelector {
        /**
         * Boxed, so null at first; the Firestore message uses a plain boolean.
         */
        Boolean allDescendants_;
        /**
         * Null here, not the empty string the Firestore message starts with.
         */
        String collectionId_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class CompositeFilter {
        /**
         * Null here, not an empty list as in the Firestore message.
         */
        com.google.protobuf.Internal.ProtobufList<StructuredQuery.Filter> filters_;
        int op_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class FieldFilter {
        StructuredQuery.FieldReference field_;
        int op_;
        Value value_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class FieldReference {
        /**
         * Null here, not empty as in the Firestore message.
         */
        String fieldPath_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Filter {
        int filterTypeCase_;
        java.lang.Object filterType_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Order {
        int direction_;
        StructuredQuery.FieldReference field_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Projection {
        /**
         * Null here, not an empty list as in the Firestore message.
         */
        com.google.protobuf.Internal.ProtobufList<StructuredQuery.FieldReference> fields_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class UnaryFilter {
        int op_;
        int operandTypeCase_;
        java.lang.Object operandType_;

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        // No fields of its own to write.
        public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
