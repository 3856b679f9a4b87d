/*
 * Serializes FirebaseCommonRegistrar with Gson by delegating non-null values to toJson$2324 and
 * fromJson$2324. The Gson instance and the reader and writer passed to the constructor are handed
 * through on each call. Null is handled here, in both directions.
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

public class OptimizedFirebaseCommonRegistrarTypeAdapter extends TypeAdapter implements f {

    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    public OptimizedFirebaseCommonRegistrarTypeAdapter (Gson gson, b optimizedReader, d optimizedWriter) {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedReader;
        this.optimizedJsonWriter  = optimizedWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // A null registrar becomes a JSON null, and read turns a JSON null into null, keeping the
        // two directions symmetric.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        FirebaseCommonRegistrar firebaseCommonRegistrar = (FirebaseCommonRegistrar) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        // Everything written for a real registrar, including any enclosing object, comes from
        // toJson$2324.
        firebaseCommonRegistrar.toJson$2324(gson, jsonWriter, optimizedWriter);

    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // A new registrar is made per read, and fromJson$2324 gets the reader before any part of
        // the value has been consumed.
        FirebaseCommonRegistrar firebaseCommonRegistrar = new FirebaseCommonRegistrar();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        firebaseCommonRegistrar.fromJson$2324(gson, jsonReader, optimizedReader);

        return firebaseCommonRegistrar;
    }


}
