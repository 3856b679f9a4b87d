/*
 * Forwards each String it receives as an RxJava Consumer to a static handler on
 * InAppMessageStreamManager, and keeps no state. Its JSON form is always an empty object, and
 * reading drops every member.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamStringConsumer implements Consumer {
  /**
   * create returns this same object each time; there are no fields that could differ between
   * instances.
   */
  private static final StreamStringConsumer instance = new StreamStringConsumer();

  public static Consumer create() {
    return instance;
  }

  @Override
  public final void accept(Object obj) throws Exception {
    // A non-String argument throws ClassCastException, while a null passes the cast and reaches
    // the handler.
    InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$0((String) obj);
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
    // Each member's value is skipped whole, nested content included, whatever index it carries.
    jsonReader.skipValue();
  }

  public final void toJson(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) throws IOException {
    jsonWriter.beginObject();
    toJsonBody(gson, jsonWriter, jsonEntryWriter);
    jsonWriter.endObject();
  }

  protected final void toJsonBody(Gson gson, JsonWriter jsonWriter, d jsonEntryWriter) {}
}
