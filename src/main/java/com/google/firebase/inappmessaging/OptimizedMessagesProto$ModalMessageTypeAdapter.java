/*
 * Moves MessagesProto.ModalMessage between Java objects and JSON for Gson. read maps a JSON null
 * to null. Otherwise it creates a ModalMessage, has fromJson$228 read into it using the stored
 * Gson and b objects, and returns it. write maps null to nullValue and otherwise casts and calls
 * toJson$228 with the stored Gson and d objects. All three fields are set once in the constructor.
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

public class OptimizedMessagesProto$ModalMessageTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$ModalMessageTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the caller's reader moves past this value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        MessagesProto.ModalMessage modalMessage = new MessagesProto.ModalMessage();
        modalMessage.fromJson$228(this.gson, jsonReader, this.optimizedJsonReader);
        return modalMessage;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object modalMessage) throws IOException {
        // The early return keeps a null reference out of the cast and out of toJson$228.
        if (modalMessage == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.ModalMessage) modalMessage).toJson$228(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
