/*
 * Provides Gson conversion for KeyFieldInFilter by delegating to the filter's own toJson$1134 and
 * fromJson$1134 methods. The adapter adds null checks in both directions and creates the object on
 * read. The Gson instance and the two helpers from the constructor are passed through on each
 * call.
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

public class OptimizedKeyFieldInFilterTypeAdapter
extends TypeAdapter
implements f {
    /**
     * Assigned only in the constructor and forwarded to the toJson$1134 and fromJson$1134 calls.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedKeyFieldInFilterTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * Objects of any other class than KeyFieldInFilter or its subclasses throw ClassCastException
     * when cast here.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written through the writer's nullValue() and no cast is attempted.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((KeyFieldInFilter)object).toJson$1134(this.gson, jsonWriter, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue() and returns null, with no filter created.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // An empty KeyFieldInFilter is made first so that fromJson$1134 has an object to fill; the
        // filled instance is what the caller gets.
        KeyFieldInFilter keyFieldInFilter = new KeyFieldInFilter();
        keyFieldInFilter.fromJson$1134(this.gson, jsonReader, this.optimizedJsonReader);
        return keyFieldInFilter;
    }
}
