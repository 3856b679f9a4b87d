/*
 * Forwards each Throwable it receives as an RxJava Consumer to a static handler on
 * InAppMessageStreamManager, and keeps no state. Its JSON methods drop every member of an incoming
 * object and write an empty object.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamErrorConsumer implements Consumer {
  /**
   * create returns this single shared instance on every call, which is enough because the class
   * has no instance fields.
   */
  private static final StreamErrorConsumer instance = new StreamErrorConsumer();

  public static Consumer create() {
    return instance;
  }

  @Override
  public final void accept(Object obj) throws Exception {
    // A non-Throwable argument fails the cast with ClassCastException.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$2((Throwable) obj);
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
    // Every member is skipped whatever its index, so reading never changes this object.
    jsonReader.skipValue();
  }

  public final void toJson(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) throws IOException {
    jsonWriter.beginObject();
    toJsonBody(gson, jsonWriter, jsonEntryWriter);
    jsonWriter.endObject();
  }

  protected final void toJsonBody(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) {}
}
