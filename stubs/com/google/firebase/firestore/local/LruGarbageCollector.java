// Stands in for com.google.firebase.firestore.local.LruGarbageCollector (Firebase Firestore): only
// the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore.local;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Unlike Firestore's LruGarbageCollector, which holds a delegate and collection parameters, this
 * holds no state, so toJson always writes an empty object.
 */
public class LruGarbageCollector {
    public void fromJson$2294(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$2294(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2294(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$2294(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$2294(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$2294(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    /**
     * Firestore's Params holds collection thresholds and percentiles; this holds none, so reading
     * skips every value and writing gives an empty object.
     */
    public static class Params {
        public void fromJson$536(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$536(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$536(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$536(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$536(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$536(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * Firestore's buffer keeps a bounded queue of sequence numbers; this keeps nothing, so its
     * JSON is always an empty object.
     */
    public static class RollingSequenceNumberBuffer {
        public void fromJson$773(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$773(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$773(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$773(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$773(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$773(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * Firestore's Scheduler holds the queue and task it runs collection on; this holds nothing,
     * and its JSON is always empty.
     */
    public static class Scheduler {
        public void fromJson$2439(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$2439(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2439(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$2439(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$2439(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$2439(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
