// Stands in for
// com.google.firebase.inappmessaging.display.internal.injection.components.DaggerAppComponent
// (Firebase In-App Messaging): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DaggerAppComponent {
    public static class com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_fiamWindowManager {
        public void fromJson$1446(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1446(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1446(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1446(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1446(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1446(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_inflaterClient {
        public void fromJson$113(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$113(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$113(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$113(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$113(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$113(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_myKeyStringMap {
        public void fromJson$2434(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$2434(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2434(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$2434(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$2434(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$2434(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_providesApplication {
        public void fromJson$2248(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$2248(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$2248(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$2248(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$2248(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$2248(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
