/*
 * Holds an AnalyticsEventsManager so that each FetchEligibleCampaignsResponse passed to accept
 * goes straight to its updateContextualTriggers method. lambdaFactory$ builds a new instance on
 * every call. The Gson hooks save the held manager as one object entry under index 719 and restore
 * it from that entry, skipping every other entry.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$27 implements Consumer {
    private AnalyticsEventsManager arg$1;

    /**
     * arg$1 stays null until it is assigned, for example by fromJson$208.
     */
    public InAppMessageStreamManager$$Lambda$27() {
    }

    private InAppMessageStreamManager$$Lambda$27(AnalyticsEventsManager analyticsEventsManager) {
        this.arg$1 = analyticsEventsManager;
    }

    public static Consumer lambdaFactory$(AnalyticsEventsManager analyticsEventsManager) {
        return new InAppMessageStreamManager$$Lambda$27(analyticsEventsManager);
    }

    @Override
    public void accept(Object obj) {
        // With arg$1 null this throws NullPointerException, and an argument of the wrong type
        // throws ClassCastException first; accept declares no checked exceptions.
        this.arg$1.updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
    }

    public void fromJson$208(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // fieldReader.a turns each name into the index that fromJsonField$208 compares with
            // 719.
            fromJsonField$208(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Field 719 holds arg$1; anything else is skipped.
    protected void fromJsonField$208(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        // Every entry is peeked first, even one that is skipped next, so malformed input fails
        // here with IOException.
        boolean present = reader.peek() != JsonToken.NULL;
        if (fieldIndex != 719) {
            reader.skipValue();
            return;
        }
        if (present) {
            // The manager is rebuilt through whatever adapter Gson holds for
            // AnalyticsEventsManager.
            this.arg$1 = gson.getAdapter(AnalyticsEventsManager.class).read(reader);
            return;
        }
        this.arg$1 = null;
        reader.nextNull();
    }

    public void toJson$208(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$208(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$208(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        // Only a self-reference is left out; a null arg$1 still passes the check and is handed to
        // the adapter.
        if ((Object) this != this.arg$1) {
            entryWriter.a(writer, 719);
            AnalyticsEventsManager manager = this.arg$1;
            a_2.a(gson, AnalyticsEventsManager.class, manager).write(writer, manager);
        }
    }
}
