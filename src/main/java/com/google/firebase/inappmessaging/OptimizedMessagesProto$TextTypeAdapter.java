/*
 * Gson TypeAdapter for MessagesProto.Text. A JSON null is read as null and a null is written as
 * JSON null. For other values, read fills a new Text through fromJson$1392 and returns it, and
 * write casts to Text and calls toJson$1392. Both calls receive the Gson instance and the b or d
 * object that the constructor stored.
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

public class OptimizedMessagesProto$TextTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$TextTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Each call returns a new Text, so two reads never hand back the same instance.
        MessagesProto.Text text = new MessagesProto.Text();
        text.fromJson$1392(this.gson, jsonReader, this.optimizedJsonReader);
        return text;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object text) throws IOException {
        // A value that is not a Text would make the cast below throw ClassCastException.
        if (text == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.Text) text).toJson$1392(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
