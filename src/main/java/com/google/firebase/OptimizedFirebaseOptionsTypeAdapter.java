/*
 * Maps FirebaseOptions to and from JSON for Gson. Only null is handled directly; otherwise the
 * options object's own toJson$1209 and fromJson$1209 do the work, using the Gson instance and the
 * reader or writer stored by the constructor.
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

public class OptimizedFirebaseOptionsTypeAdapter extends TypeAdapter implements f {

    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    public OptimizedFirebaseOptionsTypeAdapter (Gson gson, b optimizedReader, d optimizedWriter) {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedReader;
        this.optimizedJsonWriter  = optimizedWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // Writes null for a null object; read returns null for a JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        FirebaseOptions options = (FirebaseOptions) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        // The adapter adds no structure of its own, so the output is exactly what toJson$1209
        // writes.
        options.toJson$1209(gson, jsonWriter, optimizedWriter);

    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // Every read creates a new FirebaseOptions. fromJson$1209 then consumes the whole value,
        // starting at the token just peeked.
        FirebaseOptions options = new FirebaseOptions();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        options.fromJson$1209(gson, jsonReader, optimizedReader);

        return options;
    }


}
