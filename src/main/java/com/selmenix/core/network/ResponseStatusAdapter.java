/*
 * Gson adapter for ResponseStatus. It reads strings through ResponseStatus.fromResponse and writes
 * name(), and JSON null maps to null in both directions.
 */
package com.selmenix.core.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.selmenix.core.network.entity.ResponseStatus;

import java.io.IOException;

public final class ResponseStatusAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString also accepts a number token and returns its text, but an object, array or
        // boolean makes it throw.
        return ResponseStatus.fromResponse(jsonReader.nextString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        ResponseStatus responseStatus = (ResponseStatus) obj;
        if (responseStatus == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(responseStatus.name());
        }
    }
}
