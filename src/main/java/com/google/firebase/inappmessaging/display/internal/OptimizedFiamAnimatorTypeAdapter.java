/*
 * Serializes and deserializes FiamAnimator objects on Gson's streaming API. Null maps to null
 * inside the adapter, while real values use the animator's own toJson and fromJson, which receive
 * the Gson instance and the helper captured by the constructor and kept for the adapter's
 * lifetime.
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

public class OptimizedFiamAnimatorTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFiamAnimatorTypeAdapter(Gson gson,
                                            b optimizedJsonReader,
                                            d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Writing JSON null here spares toJson from ever handling a null animator.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FiamAnimator) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * Requires a no-argument FiamAnimator constructor, since the instance is created empty and
     * populated in place by fromJson; if fromJson throws, the exception propagates and nothing is
     * returned.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FiamAnimator animator = new FiamAnimator();
            animator.fromJson(this.gson, reader, this.optimizedJsonReader);
            return animator;
        }
    }
}
