/*
 * Gson TypeAdapter for LruGarbageCollector that writes a null as a JSON null and forwards any
 * other value to its toJson$2294 method. Reading consumes a JSON null, or otherwise creates an
 * LruGarbageCollector and passes it to fromJson$2294. The constructor's Gson instance and its
 * reader and writer objects are forwarded unchanged on each call.
 */
package com.google.firebase.firestore.local;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedLruGarbageCollectorTypeAdapter extends TypeAdapter implements f {
    // Fields holding general information.
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    // Constructor for the optimized type adapter.
    public OptimizedLruGarbageCollectorTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    // Inherited methods.
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Any non-null value is cast to LruGarbageCollector, so a value of another class throws
        // ClassCastException here.
        if (object == null) {
            jsonWriter.nullValue();
        }
        else {
            ((LruGarbageCollector)object).toJson$2294(gson, jsonWriter, optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null that peek only inspected, leaving the reader positioned
        // after this value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        else {
            // Requires a no-argument LruGarbageCollector constructor; the new instance is passed
            // to fromJson$2294 with the reader and then returned.
            LruGarbageCollector instance = new LruGarbageCollector();
            instance.fromJson$2294(gson, jsonReader, optimizedJsonReader);
            return instance;
        }
    }
}
