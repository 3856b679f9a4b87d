/*
 * Writes and reads ListenSequence through Gson by delegating to the object's own toJson$1652 and
 * fromJson$1652 methods. This adapter handles JSON null and creates the object on read. The Gson
 * instance and the helpers stored by the constructor are passed unchanged into those calls.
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

public class OptimizedListenSequenceTypeAdapter
extends TypeAdapter
implements f {
    /**
     * Held from construction, never reassigned here, and forwarded to ListenSequence's toJson$1652
     * and fromJson$1652.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedListenSequenceTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A value of another class fails the cast with ClassCastException before anything is written.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written through the writer's nullValue() and no cast is attempted.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((ListenSequence)object).toJson$1652(this.gson, jsonWriter, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue() and returns null, with no sequence created.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The empty instance from the no-argument constructor is filled in place by fromJson$1652
        // and then returned.
        ListenSequence listenSequence = new ListenSequence();
        listenSequence.fromJson$1652(this.gson, jsonReader, this.optimizedJsonReader);
        return listenSequence;
    }
}
