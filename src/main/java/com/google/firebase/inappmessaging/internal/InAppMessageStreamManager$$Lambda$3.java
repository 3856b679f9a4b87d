/*
 * Wraps a stateless callback for Boolean results: accept casts the incoming object to Boolean and
 * passes it to a static handler on InAppMessageStreamManager. lambdaFactory$ always returns the
 * same static instance. The Gson hooks consume and discard every entry of an object when reading
 * and write an empty object, because the class holds no fields.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$3 implements Consumer {
    /**
     * Created once when the class loads and shared by every caller of lambdaFactory$.
     */
    private static final InAppMessageStreamManager$$Lambda$3 instance = new InAppMessageStreamManager$$Lambda$3();

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Boolean argument throws ClassCastException; a null argument passes the cast
        // unchanged.
        InAppMessageStreamManager._lambda$getContentIfNotRateLimited$22((Boolean) obj);
    }

    public void fromJson$2030(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name is turned into an index by fieldReader.a, and the index is then ignored.
            fromJsonField$2030(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Nothing is captured, so every entry is skipped.
    protected void fromJsonField$2030(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        do {
            reader.peek();
        } while (false);
        reader.skipValue();
    }

    public void toJson$2030(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$2030(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$2030(Gson gson, JsonWriter writer, d entryWriter) {
    }
}
