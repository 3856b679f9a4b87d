/*
 * Binds an InAppMessageStreamManager and, as an RxJava Function, maps each incoming String through
 * a static handler on that class that receives the manager and the string. create builds a bound
 * instance, while the public constructor leaves manager null for fromJson to set from a member
 * with index 719. toJsonBody writes the manager back under 719 through the adapter that a_2.a
 * returns.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.reactivex.functions.Function;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamManagerStringFunction implements Function {
  private InAppMessageStreamManager manager;

  public StreamManagerStringFunction() {}

  private StreamManagerStringFunction(InAppMessageStreamManager inAppMessageStreamManager) {
    this.manager = inAppMessageStreamManager;
  }

  public static Function create(InAppMessageStreamManager inAppMessageStreamManager) {
    return new StreamManagerStringFunction(inAppMessageStreamManager);
  }

  @Override
  public final Object apply(Object obj) throws Exception {
    // A non-String input throws ClassCastException before the handler runs; the handler's result
    // is returned as it is.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$21(
        this.manager, (String) obj);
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
    // peek looks ahead without consuming, so the value is still there for the adapter or for
    // nextNull.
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
          // Consumes the explicit null so that the following member lines up.
          jsonReader.nextNull();
          return;
        }
      default:
        // Other indices are discarded with skipValue, leaving manager unchanged.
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
    // The branch is also taken when manager is null, since the comparison is with this object.
    if ((Object) this != this.manager) {
      jsonEntryWriter.a(jsonWriter, 719);
      a_2.a(gson, InAppMessageStreamManager.class, this.manager)
          .write(jsonWriter, this.manager);
    }
  }
}
