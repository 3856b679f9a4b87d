// Stands in for
// com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class EventStoreModule_DbNameFactory {
    // No fields of its own: every value of the object is skipped.
    public static void a(JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            optimizedJsonReader.a(reader);
            reader.skipValue();
        }
        reader.endObject();
    }
}
