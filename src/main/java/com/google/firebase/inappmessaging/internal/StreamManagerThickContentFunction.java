/*
 * Binds an InAppMessageStreamManager and, as an RxJava Function, maps each
 * CampaignProto.ThickContent through a static handler on that class, passing the manager first.
 * The JSON methods carry only the manager. fromJson keeps a member whose index is 719, reading it
 * through Gson's adapter for InAppMessageStreamManager, and skips every other member. toJsonBody
 * writes the manager under 719.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamManagerThickContentFunction implements Function {
  private InAppMessageStreamManager manager;

  /**
   * The no-argument form leaves manager null until fromJson assigns it.
   */
  public StreamManagerThickContentFunction() {}

  private StreamManagerThickContentFunction(InAppMessageStreamManager inAppMessageStreamManager) {
    this.manager = inAppMessageStreamManager;
  }

  public static Function create(InAppMessageStreamManager inAppMessageStreamManager) {
    return new StreamManagerThickContentFunction(inAppMessageStreamManager);
  }

  @Override
  public final Object apply(Object obj) throws Exception {
    // Any input that is not a ThickContent fails the cast with ClassCastException.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$11(
        this.manager, (CampaignProto.ThickContent) obj);
  }

  public final void fromJson(Gson gson, JsonReader jsonReader, b jsonFieldIndexer)
      throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // Loops until the object has no members left. Each fromJsonField call must consume exactly
      // one value, or the next index read lands on the wrong token.
      fromJsonField(gson, jsonReader, jsonFieldIndexer.a(jsonReader));
    }
    jsonReader.endObject();
  }

  protected final void fromJsonField(Gson gson, JsonReader jsonReader, int fieldIndex) throws IOException {
    boolean nextNotNull = jsonReader.peek() != JsonToken.NULL;
    switch (fieldIndex) {
      case 719:
        if (nextNotNull) {
          this.manager =
              (InAppMessageStreamManager)
                  gson.getAdapter(InAppMessageStreamManager.class).read(jsonReader);
          return;
        } else {
          this.manager = null;
          // nextNull consumes the null after manager has been cleared.
          jsonReader.nextNull();
          return;
        }
      default:
        // Unknown indices are skipped, so extra members do not break reading.
        jsonReader.skipValue();
        return;
    }
  }

  public final void toJson(
      Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) throws IOException {
    jsonWriter.beginObject();
    toJsonBody(gson, jsonWriter, jsonEntryWriter);
    jsonWriter.endObject();
  }

  protected final void toJsonBody(
      Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) throws IOException {
    // A null manager is written too, since the check compares with this object rather than with
    // null.
    if ((Object) this != this.manager) {
      jsonEntryWriter.a(jsonWriter, 719);
      a_2.a(gson, InAppMessageStreamManager.class, this.manager)
          .write(jsonWriter, this.manager);
    }
  }
}
