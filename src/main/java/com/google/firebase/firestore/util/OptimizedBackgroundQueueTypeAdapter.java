/*
 * Reads and writes BackgroundQueue for Gson. A null maps straight to a JSON null and back.
 * Anything else goes through the queue's toJson$152 or fromJson$152, together with the Gson
 * instance and the reader or writer helper held from the constructor.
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

public class OptimizedBackgroundQueueTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedBackgroundQueueTypeAdapter(Gson gson,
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

        ((BackgroundQueue)value).toJson$152(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Peeking first lets a JSON null be taken with nextNull before any BackgroundQueue is
        // created, so no empty object is returned for it.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        BackgroundQueue value = new BackgroundQueue();
        value.fromJson$152(gson, in, optimizedJsonReader);
        return value;
    }
}
