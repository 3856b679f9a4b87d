/*
 * Bridges Gson and DocumentKey. write hands a non-null key to the key's own toJson$15 method. read
 * builds an empty DocumentKey and lets fromJson$15 fill it from the stream. The Gson instance and
 * the reader and writer helpers are fixed at construction and passed on unchanged to every call.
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

public class OptimizedDocumentKeyTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDocumentKeyTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null goes through nullValue() so the cast and the toJson call below only ever see a real
        // DocumentKey.
        if (value == null) {
            writer.nullValue();
        } else {
            ((DocumentKey)value).toJson$15(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed with skipValue() and returned as null, so the reader is left
        // positioned after the value and no empty key is built.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DocumentKey key = new DocumentKey();
            key.fromJson$15(this.gson, reader, this.optimizedJsonReader);
            return key;
        }
    }
}
