/*
 * Serializes and deserializes FirebaseInAppMessagingDisplay objects with Gson's streaming API.
 * Both directions share one pattern: JSON null maps to Java null inside this adapter, while real
 * values are handled by the display class's own toJson and fromJson, which receive the Gson
 * instance and a helper captured once in the constructor.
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

public class OptimizedFirebaseInAppMessagingDisplayTypeAdapter extends TypeAdapter implements f {
    /**
     * Assigned only in the constructor and passed unchanged into every toJson and fromJson call on
     * the wrapped display.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingDisplayTypeAdapter(Gson gson,
                                                             b optimizedJsonReader,
                                                             d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FirebaseInAppMessagingDisplay) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * For a JSON null the method returns null without creating an instance; otherwise the new
     * display is returned only after fromJson completes, so a failure there leaves nothing
     * half-read in the caller's hands.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FirebaseInAppMessagingDisplay display = new FirebaseInAppMessagingDisplay();
            display.fromJson(this.gson, reader, this.optimizedJsonReader);
            return display;
        }
    }
}
