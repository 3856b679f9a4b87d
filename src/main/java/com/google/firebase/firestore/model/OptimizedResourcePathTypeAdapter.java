/*
 * Serializes ResourcePath for Gson by delegating both directions to the path itself: toJson$2387
 * on write, and fromJson$2387 on a newly constructed, empty ResourcePath on read. The Gson
 * instance and both helpers come from the constructor and are reused for every call.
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

public class OptimizedResourcePathTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedResourcePathTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null is written through nullValue() instead of being cast and serialized.
        if (value == null) {
            writer.nullValue();
        } else {
            ((ResourcePath)value).toJson$2387(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed with skipValue() and yields null, leaving the reader after the
        // value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            ResourcePath path = new ResourcePath();
            path.fromJson$2387(this.gson, reader, this.optimizedJsonReader);
            return path;
        }
    }
}
