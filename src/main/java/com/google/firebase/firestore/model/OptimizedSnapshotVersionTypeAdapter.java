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
 * Type adapter for SnapshotVersion, passing the shared Gson and the b and d instances to the
 * version's own toJson and fromJson.
 */
public class OptimizedSnapshotVersionTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedSnapshotVersionTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null is written via nullValue(); other values must be a SnapshotVersion or the cast throws.
        if (value == null) {
            writer.nullValue();
        } else {
            ((SnapshotVersion)value).toJson$684(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A null token is consumed with skipValue() and returned as null; otherwise a blank version is
        // filled from the stream.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            SnapshotVersion version = new SnapshotVersion();
            version.fromJson$684(this.gson, reader, this.optimizedJsonReader);
            return version;
        }
    }
}
