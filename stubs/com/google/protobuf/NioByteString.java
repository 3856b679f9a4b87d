// Stands in for com.google.protobuf.NioByteString (protobuf-javalite): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Protobuf's NioByteString extends ByteString over a ByteBuffer, but this stub extends nothing and
 * holds no bytes.
 */
public class NioByteString {
    // No fields of its own: every value of the object is skipped.
    public void a(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            optimizedJsonReader.a(reader);
            reader.skipValue();
        }
        reader.endObject();
    }

    // No fields of its own: writes an empty object.
    public static void a(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        writer.endObject();
    }
}
