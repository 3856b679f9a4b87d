// Stands in for com.google.firebase.perf.v1.AndroidApplicationInfo (Firebase): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.perf.v1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class AndroidApplicationInfo {
    public void fromJson$2096(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$2096(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2096(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson$2096(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$2096(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody$2096(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
