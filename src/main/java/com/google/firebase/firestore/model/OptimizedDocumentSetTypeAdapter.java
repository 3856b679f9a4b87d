/*
 * Connects Gson to DocumentSet by delegating each conversion to the set itself. write calls
 * toJson$291 on a non-null set, and read fills a freshly constructed DocumentSet through
 * fromJson$291. The Gson instance and the reader and writer helpers given to the constructor go
 * with every call.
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

public class OptimizedDocumentSetTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDocumentSetTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null is written via nullValue(); any other value must be a DocumentSet or the cast throws
        // ClassCastException.
        if (value == null) {
            writer.nullValue();
        } else {
            ((DocumentSet)value).toJson$291(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // On a JSON null the token is skipped and null is returned. Any other token is left for
        // fromJson$291 to consume in full.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DocumentSet set = new DocumentSet();
            set.fromJson$291(this.gson, reader, this.optimizedJsonReader);
            return set;
        }
    }
}
