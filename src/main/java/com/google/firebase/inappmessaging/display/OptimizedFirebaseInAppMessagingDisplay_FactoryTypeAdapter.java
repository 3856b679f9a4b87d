/*
 * Moves FirebaseInAppMessagingDisplay_Factory objects between Java and JSON on Gson's streaming
 * API. The adapter itself handles only null; non-null values are written by the factory's own
 * toJson and read by constructing an empty factory and calling its fromJson. The Gson instance and
 * the reader and writer helpers are set once by the constructor and shared by both directions.
 */
package com.google.firebase.inappmessaging.display;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseInAppMessagingDisplay_FactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingDisplay_FactoryTypeAdapter(Gson gson,
                                                                     b optimizedJsonReader,
                                                                     d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Because the adapter is raw, the cast is the only type check; passing another class throws
     * ClassCastException before anything is written.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FirebaseInAppMessagingDisplay_Factory) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * nextNull consumes the null token; skipping that call would leave the reader on the same
     * token and break the next read.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FirebaseInAppMessagingDisplay_Factory factory = new FirebaseInAppMessagingDisplay_Factory();
            factory.fromJson(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
