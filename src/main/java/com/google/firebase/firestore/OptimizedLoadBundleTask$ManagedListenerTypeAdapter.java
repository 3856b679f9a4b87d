/*
 * Converts the nested LoadBundleTask.ManagedListener to and from JSON for Gson by delegating to
 * the listener's own toJson and fromJson. The Gson instance and reader and writer helpers supplied
 * at construction are reused for every call. JSON null is turned into Java null here without
 * building a listener.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedLoadBundleTask$ManagedListenerTypeAdapter  extends TypeAdapter
    implements f {

    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedLoadBundleTask$ManagedListenerTypeAdapter(
            Gson gson,
            b optimizedJsonReader,
            d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {

        if (object == null) {
            jsonWriter.nullValue();
            return;
        }

        ((LoadBundleTask.ManagedListener)object).toJson(gson, jsonWriter, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        // On null, skipValue consumes the token; otherwise a new listener from the no-argument
        // constructor is filled in place by fromJson.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        LoadBundleTask.ManagedListener managedListener = new LoadBundleTask.ManagedListener();
        managedListener.fromJson(gson, jsonReader, optimizedJsonReader);
        return managedListener;
    }


}
