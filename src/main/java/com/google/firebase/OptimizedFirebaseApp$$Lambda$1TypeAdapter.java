/*
 * Gson adapter for FirebaseApp$$Lambda$1 that deals only with null itself. It delegates the JSON
 * form of a real object to toJson$318 and fromJson$318, passing them the Gson instance and the
 * reader or writer stored at construction.
 */
package com.google.firebase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseApp$$Lambda$1TypeAdapter extends TypeAdapter implements f {

    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    public OptimizedFirebaseApp$$Lambda$1TypeAdapter (Gson gson, b optimizedReader, d optimizedWriter) {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedReader;
        this.optimizedJsonWriter  = optimizedWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // Null maps to a JSON null here, and read maps a JSON null back to null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        FirebaseApp$$Lambda$1 anon = (FirebaseApp$$Lambda$1) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        // This adapter writes nothing around the call, so any enclosing braces come from
        // toJson$318.
        anon.toJson$318(gson, jsonWriter, optimizedWriter);

    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // A fresh instance is created for every read; fromJson$318 receives the reader at the
        // start of the value, since only peek has run.
        FirebaseApp$$Lambda$1 anon = new FirebaseApp$$Lambda$1();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        anon.fromJson$318(gson, jsonReader, optimizedReader);

        return anon;
    }


}
