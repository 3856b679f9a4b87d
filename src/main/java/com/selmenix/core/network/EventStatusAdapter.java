/*
 * Gson adapter for EventStatus. It reads either a numeric code or a name string and always writes
 * the numeric code. JSON null maps to null in both directions.
 */
package com.selmenix.core.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.selmenix.core.network.entity.EventStatus;

import java.io.IOException;

public final class EventStatusAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        if (token == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else if (token == JsonToken.NUMBER) {
            return EventStatus.fromCode(jsonReader.nextInt());
        } else {
            // Only string tokens are valid here; an object, array or boolean makes nextString
            // throw IllegalStateException.
            return EventStatus.fromName(jsonReader.nextString());
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        EventStatus eventStatus = (EventStatus) obj;
        if (eventStatus == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value((Number) Integer.valueOf(eventStatus.getCode()));
        }
    }
}
