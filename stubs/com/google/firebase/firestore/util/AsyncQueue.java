// Stands in for com.google.firebase.firestore.util.AsyncQueue (Firebase Firestore): only the fields
// and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.firestore.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class AsyncQueue {
    public void fromJson$870(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$870(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$870(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$870(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$870(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$870(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    public static class DelayedTask {
        public void fromJson$1241(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1241(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1241(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1241(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1241(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1241(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class SynchronizedShutdownAwareExecutor {
        public void fromJson$133(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$133(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$133(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$133(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$133(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$133(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    /**
     * Firestore declares ALL as the first TimerId, so ordinal() and values() order in this stub
     * differ from the library's.
     */
    public static enum TimerId {
        LISTEN_STREAM_IDLE, GARBAGE_COLLECTION, ALL, WRITE_STREAM_CONNECTION_BACKOFF, CONNECTIVITY_ATTEMPT_TIMER, RETRY_TRANSACTION, WRITE_STREAM_IDLE, LISTEN_STREAM_CONNECTION_BACKOFF, ONLINE_STATE_TIMEOUT;
    }
}
