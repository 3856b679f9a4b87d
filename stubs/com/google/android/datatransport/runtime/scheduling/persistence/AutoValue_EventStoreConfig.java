// Stands in for
// com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class AutoValue_EventStoreConfig {
    Long a;
    int b;
    int c;
    Long d;
    int e;

    // No fields of its own: every value of the object is skipped.
    public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            optimizedJsonReader.a(reader);
            reader.skipValue();
        }
        reader.endObject();
    }
}
