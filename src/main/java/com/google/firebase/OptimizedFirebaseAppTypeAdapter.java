/*
 * Gson adapter for FirebaseApp that handles only JSON null itself. For a real object it passes the
 * Gson instance and the stored reader or writer to the app's toJson$1892 and fromJson$1892, which
 * produce and consume the whole value.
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

public class OptimizedFirebaseAppTypeAdapter extends TypeAdapter implements f {

    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    public OptimizedFirebaseAppTypeAdapter (Gson gson, b optimizedReader, d optimizedWriter) {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedReader;
        this.optimizedJsonWriter  = optimizedWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // Null becomes a JSON null on write, and a JSON null becomes null on read.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        FirebaseApp app = (FirebaseApp) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        // No beginObject or endObject is written here; the app's method owns the complete JSON
        // form.
        app.toJson$1892(gson, jsonWriter, optimizedWriter);

    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // Each read starts from a new FirebaseApp; the reader is still at the start of the value
        // because only peek has run.
        FirebaseApp app = new FirebaseApp();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        app.fromJson$1892(gson, jsonReader, optimizedReader);

        return app;
    }


}
