/*
 * Holds an InAppMessageStreamManager and a CampaignImpressionList so that apply can pass both,
 * along with the incoming InstallationIdResult, to a static stream step on
 * InAppMessageStreamManager and return its result. lambdaFactory$ builds a new instance on every
 * call. The Gson hooks save the two held references as one object, with the manager under index
 * 719 and the impression list under 708, and fromJson$207 restores them in whatever order the
 * entries appear.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Function;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$24 implements Function {
    private InAppMessageStreamManager arg$1;
    private CampaignImpressionList arg$2;

    /**
     * Both held references stay null until they are set, for example by fromJson$207.
     */
    public InAppMessageStreamManager$$Lambda$24() {
    }

    private InAppMessageStreamManager$$Lambda$24(InAppMessageStreamManager inAppMessageStreamManager, CampaignImpressionList campaignImpressionList) {
        this.arg$1 = inAppMessageStreamManager;
        this.arg$2 = campaignImpressionList;
    }

    public static Function lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager, CampaignImpressionList campaignImpressionList) {
        return new InAppMessageStreamManager$$Lambda$24(inAppMessageStreamManager, campaignImpressionList);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for anything other than an InstallationIdResult; the
        // held values are forwarded without any null check.
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$16(this.arg$1, this.arg$2, (InstallationIdResult) obj);
    }

    public void fromJson$207(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        // fieldReader.a supplies the index for each name, which decides the target field in
        // fromJsonField$207.
        while (reader.hasNext()) {
            fromJsonField$207(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Field 719 holds arg$1, field 708 holds arg$2; anything else is skipped.
    protected void fromJsonField$207(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        // A JSON null clears the matching field and is consumed with nextNull; without that call
        // the reader would still sit on the null when the next name is read.
        boolean present = reader.peek() != JsonToken.NULL;
        if (fieldIndex == 708) {
            if (present) {
                // The impression list is rebuilt through whatever adapter Gson holds for
                // CampaignImpressionList.
                this.arg$2 = gson.getAdapter(CampaignImpressionList.class).read(reader);
            } else {
                this.arg$2 = null;
                reader.nextNull();
            }
        } else if (fieldIndex == 719) {
            if (present) {
                this.arg$1 = gson.getAdapter(InAppMessageStreamManager.class).read(reader);
            } else {
                this.arg$1 = null;
                reader.nextNull();
            }
        } else {
            reader.skipValue();
        }
    }

    public void toJson$207(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$207(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$207(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        // Only a reference to this same object is skipped; a null field still gets its index
        // written and is passed to the adapter.
        if ((Object) this != this.arg$1) {
            entryWriter.a(writer, 719);
            InAppMessageStreamManager manager = this.arg$1;
            a_2.a(gson, InAppMessageStreamManager.class, manager).write(writer, manager);
        }
        if ((Object) this != this.arg$2) {
            entryWriter.a(writer, 708);
            CampaignImpressionList list = this.arg$2;
            // The manager is always written before the list, so the output order is 719 and then
            // 708.
            a_2.a(gson, CampaignImpressionList.class, list).write(writer, list);
        }
    }
}
