/*
 * Serializes and deserializes TestDeviceHelper_Factory objects through Gson by calling their own
 * toJson and fromJson. It passes along the Gson instance and the reader or writer helper captured
 * at construction, and turns JSON null into Java null and back.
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

public class OptimizedTestDeviceHelper_FactoryTypeAdapter extends TypeAdapter implements f {

    // Fields.
    private Gson                 gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedTestDeviceHelper_FactoryTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // Null short-circuits to a JSON null. A non-null value that is not a
        // TestDeviceHelper_Factory fails the cast with ClassCastException.
        if (object == null) {
            out.nullValue();
            return;
        }

        ((TestDeviceHelper_Factory)object).toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue(); 
            return null;
        }

        // A fresh instance from the no-argument constructor is filled by its own fromJson from the
        // reader.
        TestDeviceHelper_Factory object = new TestDeviceHelper_Factory();
        object.fromJson(gson, in, optimizedJsonReader);
        return object;
    }
}
