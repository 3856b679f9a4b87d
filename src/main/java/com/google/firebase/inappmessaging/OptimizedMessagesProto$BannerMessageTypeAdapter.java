/*
 * Reads and writes MessagesProto.BannerMessage as a Gson TypeAdapter. A JSON null on input becomes
 * a Java null, and a Java null on output becomes a JSON null. Any other value is handled by the
 * message itself. read constructs an empty BannerMessage and lets fromJson$613 consume the reader.
 * write casts and calls toJson$613. The Gson, b and d references are stored by the constructor and
 * handed to both methods as they are.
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

public class OptimizedMessagesProto$BannerMessageTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMessagesProto$BannerMessageTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token has to be consumed here, or the reader would stay positioned on it
            // after this method returns.
            jsonReader.skipValue();
            return null;
        }
        MessagesProto.BannerMessage bannerMessage = new MessagesProto.BannerMessage();
        bannerMessage.fromJson$613(this.gson, jsonReader, this.optimizedJsonReader);
        return bannerMessage;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object bannerMessage) throws IOException {
        // Writing null and returning before the cast keeps a null reference away from toJson$613.
        if (bannerMessage == null) {
            jsonWriter.nullValue();
            return;
        }
        ((MessagesProto.BannerMessage) bannerMessage).toJson$613(this.gson, jsonWriter, this.optimizedJsonWriter);
    }
}
