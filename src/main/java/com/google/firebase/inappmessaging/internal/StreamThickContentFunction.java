/*
 * Maps each CampaignProto.ThickContent through a static handler on InAppMessageStreamManager and
 * returns the result, as an RxJava Function with no captured state. One instance is shared by all
 * callers. Its JSON methods skip every member when reading and write an empty object.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamThickContentFunction implements Function {
  private static final StreamThickContentFunction instance = new StreamThickContentFunction();

  public static Function create() {
    return instance;
  }

  @Override
  public final Object apply(Object obj) throws Exception {
    // The cast rejects other types with ClassCastException; a null passes through to the handler.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$13(
        (CampaignProto.ThickContent) obj);
  }

  public final void fromJson(Gson gson, JsonReader jsonReader, b jsonFieldIndexer) throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      fromJsonField(gson, jsonReader, jsonFieldIndexer.a(jsonReader));
    }
    jsonReader.endObject();
  }

  protected final void fromJsonField(Gson gson, JsonReader jsonReader, int fieldIndex) throws IOException {
    do {
      jsonReader.peek();
    } while (false);
    // skipValue consumes the value whatever its index, so the loop in fromJson keeps moving.
    jsonReader.skipValue();
  }

  public final void toJson(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) throws IOException {
    jsonWriter.beginObject();
    toJsonBody(gson, jsonWriter, jsonEntryWriter);
    jsonWriter.endObject();
  }

  /**
   * Writes nothing, so toJson emits {} for this class.
   */
  protected final void toJsonBody(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) {}
}
