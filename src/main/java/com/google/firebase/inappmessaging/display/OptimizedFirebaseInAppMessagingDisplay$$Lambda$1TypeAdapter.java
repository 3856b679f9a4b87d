/*
 * Converts FirebaseInAppMessagingDisplay$$Lambda$1 objects to and from JSON on Gson's streaming
 * API. JSON null is handled here, and every other value goes to the target's own toJson or
 * fromJson along with the Gson instance and the matching helper stored by the constructor, which
 * both directions share.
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

public class OptimizedFirebaseInAppMessagingDisplay$$Lambda$1TypeAdapter
extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingDisplay$$Lambda$1TypeAdapter(Gson gson,
                                                                       b optimizedJsonReader,
                                                                       d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * TypeAdapter is used raw, so the value arrives as Object; a non-null value of any other class
     * fails the cast with ClassCastException.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FirebaseInAppMessagingDisplay$$Lambda$1)value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Peeking first maps a JSON null to a Java null, and nextNull consumes that token so the
        // stream stays positioned for whatever the caller reads next.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FirebaseInAppMessagingDisplay$$Lambda$1 instance = new FirebaseInAppMessagingDisplay$$Lambda$1();
            instance.fromJson(this.gson, reader, this.optimizedJsonReader);
            return instance;
        }
    }
}
