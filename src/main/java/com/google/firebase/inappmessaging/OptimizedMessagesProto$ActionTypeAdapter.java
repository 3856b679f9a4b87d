/*
 * Converts MessagesProto.Action to and from JSON as a Gson TypeAdapter. read turns a JSON null
 * into a Java null. Otherwise it builds an empty Action, passes the reader to that object's
 * fromJson$59 and returns the same instance. write does the reverse with nullValue or toJson$59.
 * The constructor stores the Gson instance and the b and d objects, and each conversion call gets
 * them unchanged.
 */
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMessagesProto$ActionTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$ActionTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Peeking does not consume anything, so for a non-null value fromJson$59 still receives
        // the whole value from its first token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        MessagesProto.Action action = new MessagesProto.Action();
        action.fromJson$59(this.gson, jsonReader, this.optimizedJsonReader);
        return action;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object action) throws IOException {
        // Any non-null argument is cast to MessagesProto.Action below, so passing an object of
        // another type throws ClassCastException.
        if (action == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.Action) action).toJson$59(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
