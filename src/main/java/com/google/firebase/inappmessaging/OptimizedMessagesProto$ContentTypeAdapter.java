/*
 * Serializes MessagesProto.Content through Gson by delegating to methods on the message itself.
 * read returns null after skipping a JSON null. Otherwise it creates a Content, calls fromJson$742
 * with the reader and returns it. write either writes nullValue or casts to Content and calls
 * toJson$742. The Gson instance and the b and d objects given at construction are reused unchanged
 * for every read and write.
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

public class OptimizedMessagesProto$ContentTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$ContentTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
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
        // The instance is created empty and returned only after fromJson$742 has run on it.
        MessagesProto.Content content = new MessagesProto.Content();
        content.fromJson$742(this.gson, jsonReader, this.optimizedJsonReader);
        return content;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object content) throws IOException {
        // This check runs before the cast below, which throws ClassCastException for values that
        // are not Content.
        if (content == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.Content) content).toJson$742(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
