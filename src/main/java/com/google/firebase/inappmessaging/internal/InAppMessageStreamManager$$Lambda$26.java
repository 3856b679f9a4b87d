/*
 * Holds one InAppMessageStreamManager so that accept can pass it, together with each incoming
 * FetchEligibleCampaignsResponse, to a static handler on InAppMessageStreamManager. lambdaFactory$
 * builds a new instance on every call. The Gson hooks save the held manager under index 719 and
 * restore it from that entry alone, skipping every other entry.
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

public final class InAppMessageStreamManager$$Lambda$26 implements Consumer {
    private InAppMessageStreamManager arg$1;

    /**
     * Leaves arg$1 null until it is assigned, for example by fromJson$212.
     */
    public InAppMessageStreamManager$$Lambda$26() {
    }

    private InAppMessageStreamManager$$Lambda$26(InAppMessageStreamManager inAppMessageStreamManager) {
        this.arg$1 = inAppMessageStreamManager;
    }

    public static Consumer lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager) {
        return new InAppMessageStreamManager$$Lambda$26(inAppMessageStreamManager);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The response cast throws ClassCastException for any other type; arg$1 is passed on even
        // when it is null.
        InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$18(this.arg$1, (FetchEligibleCampaignsResponse) obj);
    }

    public void fromJson$212(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // The index that fieldReader.a gives for each name decides whether the value is read
            // or skipped.
            fromJsonField$212(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Field 719 holds arg$1; anything else is skipped.
    protected void fromJsonField$212(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        // The peek happens before the index test, so it runs for every entry, including ones that
        // are then skipped.
        boolean present = reader.peek() != JsonToken.NULL;
        if (fieldIndex != 719) {
            reader.skipValue();
            return;
        }
        if (present) {
            this.arg$1 = gson.getAdapter(InAppMessageStreamManager.class).read(reader);
            return;
        }
        this.arg$1 = null;
        // A JSON null must be consumed with nextNull so the reader is positioned on the next name.
        reader.nextNull();
    }

    public void toJson$212(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$212(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$212(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        // The entry is left out only when arg$1 is this object itself; a null manager is still
        // written.
        if ((Object) this != this.arg$1) {
            entryWriter.a(writer, 719);
            InAppMessageStreamManager manager = this.arg$1;
            a_2.a(gson, InAppMessageStreamManager.class, manager).write(writer, manager);
        }
    }
}
