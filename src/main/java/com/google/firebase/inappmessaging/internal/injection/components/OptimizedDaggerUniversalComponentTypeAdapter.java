/*
 * Converts DaggerUniversalComponent objects to and from JSON for Gson by calling their own toJson
 * and fromJson with the Gson instance and helpers stored at construction. Null is handled here,
 * written as JSON null and read back as null.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDaggerUniversalComponentTypeAdapter extends TypeAdapter implements f {

    // Fields.
    private Gson                 gson;
    /**
     * Kept for fromJson in read. The writer helper below is the one that write passes to toJson.
     */
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedDaggerUniversalComponentTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        if (object == null) {
            out.nullValue();
            return;
        }

        ((DaggerUniversalComponent)object).toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException {
        // Peeking first lets a JSON null be consumed and returned as null instead of being handed
        // to fromJson.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue(); 
            return null;
        }

        DaggerUniversalComponent object = new DaggerUniversalComponent();
        object.fromJson(gson, in, optimizedJsonReader);
        return object;
    }
}
