// Stands in for com.google.firebase.inappmessaging.CommonTypesProto (Firebase In-App Messaging):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CommonTypesProto {
    public static class CampaignTime {
        public void fromJson$1854(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1854(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1854(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1854(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1854(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1854(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class DailyAnalyticsSummary {
        public void fromJson$1762(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1762(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1762(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1762(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1762(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1762(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class DailyConversionSummary {
        public void fromJson$1423(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1423(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1423(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1423(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1423(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1423(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Event<T> {
        public void fromJson$1118(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1118(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1118(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1118(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1118(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1118(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class ExperimentVariant {
        public void fromJson$1098(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1098(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1098(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1098(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1098(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1098(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class Priority {
        public void fromJson$104(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$104(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$104(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$104(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$104(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$104(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class ScionConversionEvent {
        public void fromJson$910(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$910(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$910(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$910(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$910(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$910(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class TriggerParam {
        public void fromJson$80(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$80(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$80(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$80(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$80(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$80(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }

    public static class TriggeringCondition {
        public void fromJson$1816(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                fromJsonField$1816(gson, reader, optimizedJsonReader.a(reader));
            }
            reader.endObject();
        }

        // No fields of its own to read: the value is skipped.
        public void fromJsonField$1816(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
            reader.skipValue();
        }

        public void toJson$1816(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
            writer.beginObject();
            toJsonBody$1816(gson, writer, optimizedJsonWriter);
            writer.endObject();
        }

        // No fields of its own to write.
        public void toJsonBody$1816(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
        }
    }
}
