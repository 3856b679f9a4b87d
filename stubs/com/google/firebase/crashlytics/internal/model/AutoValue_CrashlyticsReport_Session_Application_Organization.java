// Stands in for
// com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Application_Organization
// (Firebase): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.firebase.crashlytics.internal.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * No fields here: the read methods skip every value and the write methods emit {}; Firebase's
 * AutoValue class keeps the report values in fields.
 */
public class AutoValue_CrashlyticsReport_Session_Application_Organization {
    public void fromJson(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
