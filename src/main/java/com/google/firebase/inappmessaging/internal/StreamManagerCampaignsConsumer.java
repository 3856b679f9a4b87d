/*
 * Binds one InAppMessageStreamManager and, as an RxJava Consumer, passes it with each
 * FetchEligibleCampaignsResponse to a static handler on that class. create builds a bound
 * instance, while the public no-argument constructor leaves manager null for fromJson to fill.
 * fromJson dispatches each member of a JSON object by integer index and keeps only index 719,
 * which it reads through Gson's adapter for InAppMessageStreamManager. toJsonBody writes the
 * manager under the same 719, so both sides agree.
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
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamManagerCampaignsConsumer implements Consumer {
  private InAppMessageStreamManager manager;

  /**
   * manager stays null here unless fromJson reads a member with index 719.
   */
  public StreamManagerCampaignsConsumer() {}

  private StreamManagerCampaignsConsumer(InAppMessageStreamManager inAppMessageStreamManager) {
    this.manager = inAppMessageStreamManager;
  }

  public static Consumer create(InAppMessageStreamManager inAppMessageStreamManager) {
    return new StreamManagerCampaignsConsumer(inAppMessageStreamManager);
  }

  @Override
  public final void accept(Object obj) throws Exception {
    // The bound manager is passed first, then the response; a non-response argument throws
    // ClassCastException.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$6(
        this.manager, (FetchEligibleCampaignsResponse) obj);
  }

  public final void fromJson(Gson gson, JsonReader jsonReader, b jsonFieldIndexer)
      throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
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
          // An explicit JSON null clears the field, and it must be consumed so the reader moves on
          // to the next member.
          jsonReader.nextNull();
          return;
        }
      default:
        // Any other index is skipped whole. A second 719 member overwrites the first, because each
        // read simply assigns.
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
    // Because the comparison is with this object rather than with null, a null manager is still
    // written through the adapter that a_2.a returns.
    if ((Object) this != this.manager) {
      jsonEntryWriter.a(jsonWriter, 719);
      a_2.a(gson, InAppMessageStreamManager.class, this.manager)
          .write(jsonWriter, this.manager);
    }
  }
}
