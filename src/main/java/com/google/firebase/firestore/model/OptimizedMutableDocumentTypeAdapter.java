/*
 * Lets Gson store and load MutableDocument by delegating to the document's toJson$1029 and
 * fromJson$1029 methods. Reading starts from a MutableDocument made by the no-argument constructor
 * and relies on fromJson$1029 to set its contents from the stream. The Gson instance and the two
 * helpers from the constructor are forwarded on each call.
 */
package com.google.firebase.firestore.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMutableDocumentTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMutableDocumentTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null is written via nullValue(); anything else must be a MutableDocument or the cast throws.
        if (value == null) {
            writer.nullValue();
        } else {
            ((MutableDocument)value).toJson$1029(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null is skipped and returned as null, so null documents round-trip instead of
        // turning into an empty MutableDocument.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            MutableDocument document = new MutableDocument();
            document.fromJson$1029(this.gson, reader, this.optimizedJsonReader);
            return document;
        }
    }
}
