/*
 * Moves FiamAnimator_Factory objects between Java and JSON through Gson's streaming API. Only null
 * is handled directly; write passes a real object to its toJson, and read creates an empty factory
 * and lets fromJson fill it, each with the Gson instance and a helper stored once by the
 * constructor.
 */
package com.google.firebase.inappmessaging.display.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFiamAnimator_FactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFiamAnimator_FactoryTypeAdapter(Gson gson,
                                                    b optimizedJsonReader,
                                                    d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * The raw adapter casts without checking, so registering it for another type fails with
     * ClassCastException on the first non-null write.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FiamAnimator_Factory) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * nextNull must consume a JSON null before returning, or the reader would stay on that token
     * and the next read would see it again.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FiamAnimator_Factory factory = new FiamAnimator_Factory();
            factory.fromJson(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
