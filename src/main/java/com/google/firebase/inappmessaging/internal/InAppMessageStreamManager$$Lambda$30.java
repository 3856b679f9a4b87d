package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$30 implements Consumer {
    /**
     * Built once when the class loads; with no fields, one instance serves every lambdaFactory$
     * call.
     */
    private static final InAppMessageStreamManager$$Lambda$30 instance = new InAppMessageStreamManager$$Lambda$30();

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable argument fails the cast with ClassCastException; a null argument passes
        // the cast and reaches the handler.
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$7((Throwable) obj);
    }

    public void fromJson$237(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$237(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Nothing is captured, so every entry is skipped.
    protected void fromJsonField$237(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        do {
            // The peek runs exactly once, so malformed input raises an IOException here before
            // skipValue discards the value.
            reader.peek();
        } while (false);
        reader.skipValue();
    }

    public void toJson$237(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$237(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$237(Gson gson, JsonWriter writer, d entryWriter) {
    }
}
