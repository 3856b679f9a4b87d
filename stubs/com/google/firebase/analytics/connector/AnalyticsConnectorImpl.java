// Stands in for com.google.firebase.analytics.connector.AnalyticsConnectorImpl (Firebase): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.analytics.connector;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Implements nothing here, unlike Firebase, where this class is the implementation of the
 * AnalyticsConnector interface.
 */
public class AnalyticsConnectorImpl {
    public void fromJson$1712(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$1712(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$1712(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$1712(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$1712(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$1712(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }

    // Stand-in: analytics events go nowhere in this build.
    public static void zza(com.google.firebase.events.Event event) {
    }
}
