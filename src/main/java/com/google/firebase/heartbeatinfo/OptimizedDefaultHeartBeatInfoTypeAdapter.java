/*
 * Serializes DefaultHeartBeatInfo through Gson by delegating to the object's toJson$276 and
 * fromJson$276, keeping only null handling and instance creation here. Every read and write made
 * with this adapter shares the constructor's Gson instance and reader and writer helpers.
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

public class OptimizedDefaultHeartBeatInfoTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDefaultHeartBeatInfoTypeAdapter(Gson gson,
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
            // Writing a JSON null for a null value avoids calling toJson$276 on a missing object,
            // and the return skips the cast below.
            out.nullValue();
            return;
        }

        ((DefaultHeartBeatInfo)value).toJson$276(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        DefaultHeartBeatInfo value = new DefaultHeartBeatInfo();
        value.fromJson$276(gson, in, optimizedJsonReader);
        return value;
    }
}
