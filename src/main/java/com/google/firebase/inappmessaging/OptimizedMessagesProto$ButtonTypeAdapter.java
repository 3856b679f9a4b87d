/*
 * Gson TypeAdapter for MessagesProto.Button that hands all non-null work to the message's own
 * fromJson$2209 and toJson$2209 methods. It passes them the stored Gson instance and the b and d
 * objects from its constructor. read skips a JSON null and returns null; otherwise it returns a
 * new Button after fromJson$2209 has processed the reader. write emits nullValue for null and
 * otherwise casts its argument to Button.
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

public class OptimizedMessagesProto$ButtonTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$ButtonTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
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
        // A fresh Button is created on each call, so reads never share state between results.
        MessagesProto.Button button = new MessagesProto.Button();
        button.fromJson$2209(this.gson, jsonReader, this.optimizedJsonReader);
        return button;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object button) throws IOException {
        // A null is written before the cast below, so it never reaches toJson$2209.
        if (button == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.Button) button).toJson$2209(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
