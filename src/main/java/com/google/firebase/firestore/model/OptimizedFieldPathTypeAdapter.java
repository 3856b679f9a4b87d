/*
 * Serializes FieldPath for Gson by delegating to the path's own toJson$1368 and fromJson$1368
 * methods. Reading creates a blank FieldPath with the no-argument constructor and lets
 * fromJson$1368 populate it, so that method has to consume the whole JSON value it starts on.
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

public class OptimizedFieldPathTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * The three collaborators are stored as given and reused by every later write and read call.
     * None of them is checked for null here.
     */
    public OptimizedFieldPathTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null is written through nullValue() rather than passed to toJson.
        if (value == null) {
            writer.nullValue();
        } else {
            ((FieldPath)value).toJson$1368(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Null tokens are consumed with skipValue() and returned as null, keeping the reader in step.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            FieldPath path = new FieldPath();
            path.fromJson$1368(this.gson, reader, this.optimizedJsonReader);
            return path;
        }
    }
}
