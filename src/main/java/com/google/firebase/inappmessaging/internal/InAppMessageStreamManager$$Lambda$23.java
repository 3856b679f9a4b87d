/*
 * Filters installation id results: test casts its argument to InstallationIdResult and returns
 * InAppMessageStreamManager.validIID's verdict on it. The class has no fields, so lambdaFactory$
 * always returns one static instance, and its Gson hooks skip every entry they read and write an
 * empty object.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.functions.Predicate;

import java.io.IOException;

import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$23 implements Predicate {
    private static final InAppMessageStreamManager$$Lambda$23 instance = new InAppMessageStreamManager$$Lambda$23();

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public void fromJson$223(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name is turned into an index by fieldReader.a, and the index is then ignored.
            fromJsonField$223(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Nothing is captured, so every entry is skipped.
    protected void fromJsonField$223(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        do {
            // The peek runs exactly once, so malformed input raises an IOException here before
            // skipValue discards the value.
            reader.peek();
        } while (false);
        reader.skipValue();
    }

    @Override
    public boolean test(Object obj) {
        // A value that is not an InstallationIdResult fails the cast with ClassCastException
        // instead of returning false.
        return InAppMessageStreamManager.validIID((InstallationIdResult) obj);
    }

    public void toJson$223(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$223(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$223(Gson gson, JsonWriter writer, d entryWriter) {
    }
}
