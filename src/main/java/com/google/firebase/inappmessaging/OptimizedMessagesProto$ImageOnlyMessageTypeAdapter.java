/*
 * TypeAdapter that lets Gson handle MessagesProto.ImageOnlyMessage values. On input, a JSON null
 * is skipped and yields null. Any other value is passed, together with the stored Gson instance
 * and b reader, to fromJson$2264 on a new ImageOnlyMessage, and read returns that object. On
 * output, null becomes nullValue. Otherwise the value is cast and toJson$2264 receives the writer
 * and the stored d object.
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

public class OptimizedMessagesProto$ImageOnlyMessageTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$ImageOnlyMessageTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Peeking leaves a non-null value unread, so fromJson$2264 can consume all of it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        MessagesProto.ImageOnlyMessage imageOnlyMessage = new MessagesProto.ImageOnlyMessage();
        imageOnlyMessage.fromJson$2264(this.gson, jsonReader, this.optimizedJsonReader);
        return imageOnlyMessage;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object imageOnlyMessage) throws IOException {
        // Checking for null first means the cast below only sees non-null values; a wrong type
        // still throws ClassCastException.
        if (imageOnlyMessage == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.ImageOnlyMessage) imageOnlyMessage).toJson$2264(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
