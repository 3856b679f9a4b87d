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

/**
 * Type adapter for DatabaseId; field encoding is left to the object's own toJson and fromJson
 * methods, which receive the shared Gson and the b and d instances.
 */
public class OptimizedDatabaseIdTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDatabaseIdTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written through the writer's nullValue() instead of being handed to the object,
        // which would fail on the cast.
        if (value == null) {
            writer.nullValue();
        } else {
            ((DatabaseId)value).toJson$1614(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A null token is consumed with skipValue() and read back as null, so nulls round-trip; otherwise
        // a new instance is filled in place.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DatabaseId id = new DatabaseId();
            id.fromJson$1614(this.gson, reader, this.optimizedJsonReader);
            return id;
        }
    }
}
