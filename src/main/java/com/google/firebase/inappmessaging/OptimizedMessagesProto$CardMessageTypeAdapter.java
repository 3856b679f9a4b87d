/*
 * Bridges MessagesProto.CardMessage and Gson's streaming API. read peeks for a JSON null, skips it
 * and returns null. Any other value goes to fromJson$1666 on a newly constructed CardMessage,
 * which read then returns. write writes nullValue for null or casts the value and calls
 * toJson$1666. The constructor's Gson, b and d arguments live in fields and are forwarded on both
 * paths.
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

public class OptimizedMessagesProto$CardMessageTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$CardMessageTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Only a NULL token takes the early return; any other token, valid or not, is left for
        // fromJson$1666 to deal with.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        MessagesProto.CardMessage cardMessage = new MessagesProto.CardMessage();
        cardMessage.fromJson$1666(this.gson, jsonReader, this.optimizedJsonReader);
        return cardMessage;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object cardMessage) throws IOException {
        // A non-CardMessage argument fails the cast below with ClassCastException.
        if (cardMessage == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.CardMessage) cardMessage).toJson$1666(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
