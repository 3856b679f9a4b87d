/*
 * Converts AsyncQueue.SynchronizedShutdownAwareExecutor to and from JSON for Gson by delegating to
 * the executor's own toJson$133 and fromJson$133 methods. The adapter itself only deals with null
 * and with creating the instance. The Gson object and the reader and writer helpers given at
 * construction are passed along on each non-null call.
 */
package com.google.firebase.firestore.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAsyncQueue$SynchronizedShutdownAwareExecutorTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAsyncQueue$SynchronizedShutdownAwareExecutorTypeAdapter(Gson gson,
                                     b optimizedJsonReader,
                                     d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((AsyncQueue.SynchronizedShutdownAwareExecutor)value).toJson$133(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // The executor is created with its no-argument constructor before any JSON is read.
        // Whatever that constructor sets stays in place unless fromJson$133 overwrites it.
        AsyncQueue.SynchronizedShutdownAwareExecutor value = new AsyncQueue.SynchronizedShutdownAwareExecutor();
        value.fromJson$133(gson, in, optimizedJsonReader);
        return value;
    }
}
