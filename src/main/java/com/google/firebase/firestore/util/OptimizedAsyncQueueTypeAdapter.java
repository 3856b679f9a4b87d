/*
 * Gson adapter for AsyncQueue that handles null and instance creation and delegates the content to
 * AsyncQueue's toJson$870 and fromJson$870. The Gson object and the reader and writer helpers are
 * fixed at construction and forwarded to those methods for each non-null value.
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

public class OptimizedAsyncQueueTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAsyncQueueTypeAdapter(Gson gson,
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

        ((AsyncQueue)value).toJson$870(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // fromJson$870 fills this freshly constructed queue in place, so the queue returned is the
        // one the no-argument constructor built.
        AsyncQueue value = new AsyncQueue();
        value.fromJson$870(gson, in, optimizedJsonReader);
        return value;
    }
}
