/*
 * Gson adapter for DefaultHeartBeatInfo$$Lambda$1. write hands a non-null object to its
 * toJson$1928. read creates an instance with the no-argument constructor and fills it through
 * fromJson$1928. Nulls are turned into a JSON null and back here, so those methods receive only
 * real objects. Gson and the two helpers come from the constructor and are forwarded unchanged.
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

public class OptimizedDefaultHeartBeatInfo$$Lambda$1TypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDefaultHeartBeatInfo$$Lambda$1TypeAdapter(Gson gson,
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

        ((DefaultHeartBeatInfo$$Lambda$1)value).toJson$1928(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // Creation happens only after the null check, so a JSON null never produces an instance.
        DefaultHeartBeatInfo$$Lambda$1 value = new DefaultHeartBeatInfo$$Lambda$1();
        value.fromJson$1928(gson, in, optimizedJsonReader);
        return value;
    }
}
