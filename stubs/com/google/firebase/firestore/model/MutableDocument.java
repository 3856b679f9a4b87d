// Stands in for com.google.firebase.firestore.model.MutableDocument (Firebase Firestore): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Firestore's MutableDocument holds a key, type, version, value and state; this holds none of
 * them, so toJson always writes an empty object.
 */
public class MutableDocument {
    public void fromJson$1029(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$1029(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$1029(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$1029(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$1029(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$1029(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    public static enum DocumentState {
        HAS_LOCAL_MUTATIONS, SYNCED, HAS_COMMITTED_MUTATIONS;
    }

    public static enum DocumentType {
        FOUND_DOCUMENT, INVALID, NO_DOCUMENT, UNKNOWN_DOCUMENT;
    }
}
