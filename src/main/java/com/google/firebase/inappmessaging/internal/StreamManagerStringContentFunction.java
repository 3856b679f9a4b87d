/*
 * Binds an InAppMessageStreamManager and a string key and, as an RxJava Function, maps each
 * CampaignProto.ThickContent through a static handler on InAppMessageStreamManager that receives
 * all three. Instances come from create, or from the no-argument constructor followed by fromJson.
 * Reading and writing share the index pairs 719 for manager and 708 for key, so a change to one
 * side needs the same change on the other.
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

public final class StreamManagerStringContentFunction implements Function {
  private InAppMessageStreamManager manager;
  private String key;

  /**
   * Both fields stay null until fromJson assigns them.
   */
  public StreamManagerStringContentFunction() {}

  private StreamManagerStringContentFunction(InAppMessageStreamManager inAppMessageStreamManager, String str) {
    this.manager = inAppMessageStreamManager;
    this.key = str;
  }

  public static Function create(InAppMessageStreamManager inAppMessageStreamManager, String str) {
    return new StreamManagerStringContentFunction(inAppMessageStreamManager, str);
  }

  @Override
  public final Object apply(Object obj) throws Exception {
    // The ThickContent cast throws ClassCastException on any other input; the handler's result is
    // returned unchanged.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$12(
        this.manager, this.key, (CampaignProto.ThickContent) obj);
  }

  public final void fromJson(Gson gson, JsonReader jsonReader, b jsonFieldIndexer)
      throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      fromJsonField(gson, jsonReader, jsonFieldIndexer.a(jsonReader));
    }
    jsonReader.endObject();
  }

  protected final void fromJsonField(Gson gson, JsonReader jsonReader, int i) throws IOException {
    String str;
    boolean nextNotNull = jsonReader.peek() != JsonToken.NULL;
    switch (i) {
      case 708:
        if (nextNotNull) {
          // A boolean token becomes its text, so false gives "false". Strings and numbers go
          // through nextString, so 3.5 reads as "3.5".
          if (jsonReader.peek() != JsonToken.BOOLEAN) {
            str = jsonReader.nextString();
          } else {
            str = Boolean.toString(jsonReader.nextBoolean());
          }
          this.key = str;
          return;
        }
        this.key = null;
        // Consuming the null keeps the loop in fromJson on the next member.
        jsonReader.nextNull();
        return;
      case 719:
        if (nextNotNull) {
          this.manager =
              (InAppMessageStreamManager)
                  gson.getAdapter(InAppMessageStreamManager.class).read(jsonReader);
          return;
        } else {
          this.manager = null;
          jsonReader.nextNull();
          return;
        }
      default:
        // Members with unmatched indices are skipped whole, leaving both fields as they were.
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
    if ((Object) this != this.manager) {
      jsonEntryWriter.a(jsonWriter, 719);
      a_2.a(gson, InAppMessageStreamManager.class, this.manager)
          .write(jsonWriter, this.manager);
    }
    // A null key also reaches jsonWriter.value, since the check compares with this object. Manager
    // is written before key, but fromJson accepts either order.
    if ((Object) this != this.key) {
      jsonEntryWriter.a(jsonWriter, 708);
      jsonWriter.value(this.key);
    }
  }
}
