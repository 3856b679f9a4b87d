/*
 * Gson TypeAdapter for LocalStore$$Lambda$4 that handles JSON nulls itself and otherwise delegates
 * to the object's toJson$2314 and fromJson$2314 methods. The three values given to the constructor
 * are stored and forwarded on each call: Gson in both directions, the reader object to read and
 * the writer object to write.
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

public class OptimizedLocalStore$$Lambda$4TypeAdapter extends TypeAdapter implements f {
    // Fields holding general information.
    private Gson gson;
    private b optimizedJsonReader;
    /**
     * Set only in the constructor; write passes it, with gson and the JsonWriter, to toJson$2314.
     */
    private d optimizedJsonWriter;

    // Constructor for the optimized type adapter.
    public OptimizedLocalStore$$Lambda$4TypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    // Inherited methods.
    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written as a JSON null; any non-null argument that is not a LocalStore$$Lambda$4
        // makes the cast throw ClassCastException.
        if (object == null) {
            jsonWriter.nullValue();
        }
        else {
            ((LocalStore$$Lambda$4)object).toJson$2314(gson, jsonWriter, optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // peek only inspects the token, so skipValue is needed to consume the null before
        // returning.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        else {
            // A no-argument instance is passed to fromJson$2314 with the reader, and that instance
            // is returned.
            LocalStore$$Lambda$4 instance = new LocalStore$$Lambda$4();
            instance.fromJson$2314(gson, jsonReader, optimizedJsonReader);
            return instance;
        }
    }
}
