/*
 * Forwards each FetchEligibleCampaignsResponse it receives as an RxJava Consumer to a static
 * handler on InAppMessageStreamManager, and holds no state of its own. One shared instance serves
 * every caller. Its JSON methods read an object by discarding each member and write an empty
 * object, so a JSON round trip carries no data.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamCampaignsConsumer implements Consumer {
  /**
   * Created once when the class loads; create hands out this same object on every call.
   */
  private static final StreamCampaignsConsumer instance = new StreamCampaignsConsumer();

  public static Consumer create() {
    return instance;
  }

  @Override
  public final void accept(Object obj) throws Exception {
    // The cast throws ClassCastException for any other type before the handler runs, while a null
    // passes the cast and reaches the handler.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$1(
        (FetchEligibleCampaignsResponse) obj);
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
    // skipValue consumes the whole value, nested content included, so the loop in fromJson stays
    // aligned; the peek before it reads nothing.
    jsonReader.skipValue();
  }

  public final void toJson(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) throws IOException {
    jsonWriter.beginObject();
    toJsonBody(gson, jsonWriter, jsonEntryWriter);
    jsonWriter.endObject();
  }

  protected final void toJsonBody(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) {}
}
