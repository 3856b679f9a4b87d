/*
 * Wraps a stateless callback for fetched campaigns: accept casts the incoming object to
 * FetchEligibleCampaignsResponse and passes it to a static handler on InAppMessageStreamManager.
 * lambdaFactory$ always returns the same static instance. Because there is nothing to save, the
 * Gson hooks consume and discard every entry when reading and write an empty object.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$25 implements Consumer {
    /**
     * Built once when the class loads and shared by every lambdaFactory$ call.
     */
    private static final InAppMessageStreamManager$$Lambda$25 instance = new InAppMessageStreamManager$$Lambda$25();

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An argument of any other type fails the cast with ClassCastException before the handler
        // runs.
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$17((FetchEligibleCampaignsResponse) obj);
    }

    public void fromJson$206(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name's index from fieldReader.a goes to fromJsonField$206, which ignores it.
            fromJsonField$206(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Nothing is captured, so every entry is skipped.
    protected void fromJsonField$206(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        do {
            reader.peek();
        } while (false);
        reader.skipValue();
    }

    public void toJson$206(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$206(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$206(Gson gson, JsonWriter writer, d entryWriter) {
    }
}
