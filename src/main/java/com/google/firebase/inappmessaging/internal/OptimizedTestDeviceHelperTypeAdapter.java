/*
 * Serializes and deserializes TestDeviceHelper objects through Gson by calling their own toJson
 * and fromJson. It passes along the Gson instance and the reader or writer helper captured in the
 * constructor, and maps JSON null to Java null in both directions.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTestDeviceHelperTypeAdapter extends TypeAdapter implements f {

    // Fields.
    private Gson                 gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    /**
     * The three arguments are stored as given and shared by every later read and write call.
     */
    public OptimizedTestDeviceHelperTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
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

        ((TestDeviceHelper)object).toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed with skipValue and yields null without constructing a
        // TestDeviceHelper.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue(); 
            return null;
        }

        TestDeviceHelper object = new TestDeviceHelper();
        object.fromJson(gson, in, optimizedJsonReader);
        return object;
    }
}
