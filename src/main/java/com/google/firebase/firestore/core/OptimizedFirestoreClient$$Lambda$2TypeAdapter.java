/*
 * Lets Gson read and write FirestoreClient$$Lambda$2 by handing the field work to the instance's
 * own toJson$1461 and fromJson$1461 methods. Both directions pass along the Gson instance and one
 * of the two helpers stored by the constructor, so this adapter adds only null handling and object
 * creation.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirestoreClient$$Lambda$2TypeAdapter
extends TypeAdapter
implements f {
    /**
     * Set only in the constructor and passed unchanged into every toJson$1461 call.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedFirestoreClient$$Lambda$2TypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A non-null object that is not a FirestoreClient$$Lambda$2 fails the cast with a
     * ClassCastException.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written through the writer's nullValue() before any cast is attempted.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((FirestoreClient$$Lambda$2)object).toJson$1461(this.gson, jsonWriter, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue() and returns null, with no instance created.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // An empty instance is created first because fromJson$1461 fills an existing object
        // instead of returning a new one.
        FirestoreClient$$Lambda$2 lambda = new FirestoreClient$$Lambda$2();
        lambda.fromJson$1461(this.gson, jsonReader, this.optimizedJsonReader);
        return lambda;
    }
}
