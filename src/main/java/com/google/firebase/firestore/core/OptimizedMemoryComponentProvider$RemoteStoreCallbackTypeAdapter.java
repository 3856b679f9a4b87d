/*
 * Converts MemoryComponentProvider.RemoteStoreCallback to and from JSON by delegating to the
 * callback's own toJson$366 and fromJson$366 methods. The adapter writes null for a null value and
 * skips a JSON null on read. On read it creates the callback with its no-argument constructor and
 * then fills it. The Gson instance and both helpers come from the constructor and go unchanged
 * into the callback's methods.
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

public class OptimizedMemoryComponentProvider$RemoteStoreCallbackTypeAdapter
extends TypeAdapter
implements f {
    /**
     * Assigned only in the constructor; the same Gson is passed to every toJson$366 and
     * fromJson$366 call.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMemoryComponentProvider$RemoteStoreCallbackTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A non-null value that is not a MemoryComponentProvider.RemoteStoreCallback throws
     * ClassCastException at the cast.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written through the writer's nullValue() and no cast is attempted.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MemoryComponentProvider.RemoteStoreCallback)object).toJson$366(this.gson, jsonWriter, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue() and returns null, with no callback created.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Creation must precede fromJson$366, which fills the object from the reader's current
        // position.
        MemoryComponentProvider.RemoteStoreCallback remoteStoreCallback = new MemoryComponentProvider.RemoteStoreCallback();
        remoteStoreCallback.fromJson$366(this.gson, jsonReader, this.optimizedJsonReader);
        return remoteStoreCallback;
    }
}
