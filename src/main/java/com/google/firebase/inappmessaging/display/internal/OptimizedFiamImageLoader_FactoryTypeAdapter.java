/*
 * Reads and writes FiamImageLoader_Factory objects as JSON on Gson's streaming API. Null is
 * resolved in the adapter; other values are written by the factory's toJson and read by
 * constructing an empty factory and calling fromJson, each call receiving the Gson instance and a
 * helper stored at construction.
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

public class OptimizedFiamImageLoader_FactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFiamImageLoader_FactoryTypeAdapter(Gson gson,
                                                       b optimizedJsonReader,
                                                       d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Emitting JSON null for null keeps toJson limited to real instances; because the adapter is
     * raw, any other class fails the cast.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FiamImageLoader_Factory) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * Peeking first lets JSON null become Java null, and nextNull advances past it; other tokens
     * go to a fresh factory's fromJson.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FiamImageLoader_Factory factory = new FiamImageLoader_Factory();
            factory.fromJson(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
