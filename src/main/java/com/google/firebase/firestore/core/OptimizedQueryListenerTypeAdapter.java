/*
 * Converts QueryListener to and from JSON by delegating to the listener's own toJson$1764 and
 * fromJson$1764 methods. The adapter handles null in both directions and creates the object on
 * read. The Gson instance and the helpers held from the constructor are passed through unchanged
 * on every call.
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

public class OptimizedQueryListenerTypeAdapter
extends TypeAdapter
implements f {
    /**
     * Stored by the constructor, never reassigned here, and forwarded to QueryListener's
     * toJson$1764 and fromJson$1764.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedQueryListenerTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A non-null argument of any other class throws ClassCastException at the cast.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written through the writer's nullValue() and no cast is attempted.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((QueryListener)object).toJson$1764(this.gson, jsonWriter, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue() and returns null, with no listener created.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // An empty listener from the no-argument constructor is filled in place by fromJson$1764
        // and then returned.
        QueryListener queryListener = new QueryListener();
        queryListener.fromJson$1764(this.gson, jsonReader, this.optimizedJsonReader);
        return queryListener;
    }
}
