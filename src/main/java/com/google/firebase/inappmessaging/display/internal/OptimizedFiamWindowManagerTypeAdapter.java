/*
 * Serializes and deserializes FiamWindowManager objects through Gson's streaming API. The adapter
 * handles JSON null in both directions and otherwise delegates to the manager's own toJson and
 * fromJson, handing over the Gson instance and the matching helper, which the constructor assigns
 * once and both methods reuse.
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

public class OptimizedFiamWindowManagerTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFiamWindowManagerTypeAdapter(Gson gson,
                                                 b optimizedJsonReader,
                                                 d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * A null manager becomes JSON null; a non-null value of any other class fails the cast with
     * ClassCastException.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FiamWindowManager) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * Deserialization needs a no-argument FiamWindowManager constructor, since the manager starts
     * empty and fromJson fills it from the current token; a JSON null is consumed by nextNull and
     * returned as null.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FiamWindowManager manager = new FiamWindowManager();
            manager.fromJson(this.gson, reader, this.optimizedJsonReader);
            return manager;
        }
    }
}
