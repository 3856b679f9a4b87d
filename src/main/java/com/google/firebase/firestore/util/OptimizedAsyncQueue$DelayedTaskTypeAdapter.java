/*
 * Gson type adapter for AsyncQueue.DelayedTask that leaves the field-level work to the task
 * itself. write calls the task's toJson$1241, and read fills a new task through fromJson$1241. The
 * constructor stores the Gson instance and the reader and writer helpers, and these are handed to
 * those calls unchanged.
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

public class OptimizedAsyncQueue$DelayedTaskTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAsyncQueue$DelayedTaskTypeAdapter(Gson gson,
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

        ((AsyncQueue.DelayedTask)value).toJson$1241(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed, not just peeked, so the reader moves past it. It yields a null
        // task instead of an empty one.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        AsyncQueue.DelayedTask value = new AsyncQueue.DelayedTask();
        value.fromJson$1241(gson, in, optimizedJsonReader);
        return value;
    }
}
