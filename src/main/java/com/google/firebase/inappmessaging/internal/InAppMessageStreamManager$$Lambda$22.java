/*
 * Holds an InAppMessageStreamManager and a Maybe so that apply can pass both, along with the
 * incoming CampaignImpressionList, to a static stream step on InAppMessageStreamManager and return
 * that step's result. Unlike the stateless callbacks, lambdaFactory$ builds a new instance on
 * every call. The Gson hooks save and restore the two held references: fromJson$224 fills them
 * entry by entry, and toJson$224 writes them as one object with the manager under index 719 and
 * the Maybe under 708.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.d;
import proguard.optimize.gson.b;

public final class InAppMessageStreamManager$$Lambda$22 implements Function {
    private InAppMessageStreamManager arg$1;
    private Maybe arg$2;

    /**
     * Leaves both held references null until they are set, for example by fromJson$224.
     */
    public InAppMessageStreamManager$$Lambda$22() {
    }

    private InAppMessageStreamManager$$Lambda$22(InAppMessageStreamManager inAppMessageStreamManager, Maybe maybe) {
        this.arg$1 = inAppMessageStreamManager;
        this.arg$2 = maybe;
    }

    public static Function lambdaFactory$(InAppMessageStreamManager inAppMessageStreamManager, Maybe maybe) {
        return new InAppMessageStreamManager$$Lambda$22(inAppMessageStreamManager, maybe);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An argument that is not a CampaignImpressionList fails the cast with ClassCastException;
        // arg$1 and arg$2 are passed as they are, even when null.
        return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$20(this.arg$1, this.arg$2, (CampaignImpressionList) obj);
    }

    public void fromJson$224(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        reader.beginObject();
        // The int that fieldReader.a returns for each name selects which field the value is read
        // into.
        while (reader.hasNext()) {
            fromJsonField$224(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    // Field 719 holds arg$1, field 708 holds arg$2; anything else is skipped.
    protected void fromJsonField$224(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        // Peeking first separates a JSON null from a real value; a null clears the field and must
        // still be consumed with nextNull so the reader moves on to the next name.
        boolean present = reader.peek() != JsonToken.NULL;
        if (fieldIndex == 708) {
            if (present) {
                this.arg$2 = gson.getAdapter(Maybe.class).read(reader);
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

    public void toJson$224(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        writer.beginObject();
        toJsonBody$224(gson, writer, entryWriter);
        writer.endObject();
    }

    protected void toJsonBody$224(Gson gson, JsonWriter writer, d entryWriter) throws IOException {
        // The identity check skips a field only when it refers to this object itself; a null field
        // still passes and is given to the writer.
        if ((Object) this != this.arg$1) {
            entryWriter.a(writer, 719);
            InAppMessageStreamManager manager = this.arg$1;
            a_2.a(gson, InAppMessageStreamManager.class, manager).write(writer, manager);
        }
        if ((Object) this != this.arg$2) {
            entryWriter.a(writer, 708);
            Maybe maybe = this.arg$2;
            a_2.a(gson, Maybe.class, maybe).write(writer, maybe);
        }
    }
}
