/*
 * Turns HeartBeatInfoStorage into JSON and back for Gson, leaving the field work to the storage's
 * toJson$1211 and fromJson$1211. A null value writes a JSON null, and a JSON null reads as null.
 * The Gson object and the reader and writer helpers captured at construction are passed to each
 * delegate call.
 */
package com.google.firebase.heartbeatinfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedHeartBeatInfoStorageTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedHeartBeatInfoStorageTypeAdapter(Gson gson,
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

        ((HeartBeatInfoStorage)value).toJson$1211(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // The storage is built with its no-argument constructor and returned after fromJson$1211
        // has filled it from the stream.
        HeartBeatInfoStorage value = new HeartBeatInfoStorage();
        value.fromJson$1211(gson, in, optimizedJsonReader);
        return value;
    }
}
