/*
 * Captures a stream manager, a string key and three Function mappers, then on apply hands them
 * with the incoming FetchEligibleCampaignsResponse to a static handler on
 * InAppMessageStreamManager. Instances come from create, or from the public no-argument
 * constructor with the fields then filled by fromJson. fromJson walks the members of one JSON
 * object and routes each through fromJsonField by an integer index. toJsonBody writes the same
 * five fields tagged with the same indices, so the pairing of 719 with manager, 708 with key, and
 * 709, 712 and 714 with the mappers must stay in step on both sides.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Function;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class StreamCampaignsFunction implements Function {
  private InAppMessageStreamManager manager;
  private String key;
  /**
   * The three mappers are held only to be passed to the handler on apply and to be read and
   * written as JSON under 709, 712 and 714.
   */
  private Function mapper1;
  private Function mapper2;
  private Function mapper3;

  /**
   * Leaves all five fields null; only fromJson assigns them afterwards.
   */
  public StreamCampaignsFunction() {}

  private StreamCampaignsFunction(InAppMessageStreamManager inAppMessageStreamManager, String str, Function mapper1, Function mapper2, Function mapper3) {
    this.manager = inAppMessageStreamManager;
    this.key = str;
    this.mapper1 = mapper1;
    this.mapper2 = mapper2;
    this.mapper3 = mapper3;
  }

  public static Function create(InAppMessageStreamManager inAppMessageStreamManager, String str, Function mapper1, Function mapper2, Function mapper3) {
    return new StreamCampaignsFunction(inAppMessageStreamManager, str, mapper1, mapper2, mapper3);
  }

  @Override
  public final Object apply(Object obj) throws Exception {
    // The argument order must match the handler's parameters: manager, key, the three mappers in
    // order, then the response. A non-response input fails the cast with ClassCastException.
    return InAppMessageStreamManager._lambda$createFirebaseInAppMessageStream$14(
        this.manager,
        this.key,
        this.mapper1,
        this.mapper2,
        this.mapper3,
        (FetchEligibleCampaignsResponse) obj);
  }

  public final void fromJson(Gson gson, JsonReader jsonReader, b jsonFieldIndexer)
      throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // The index for each member comes from the a method of the b argument applied to the reader.
      // Each fromJsonField call must consume exactly one value, or the loop loses its place in the
      // stream.
      fromJsonField(gson, jsonReader, jsonFieldIndexer.a(jsonReader));
    }
    jsonReader.endObject();
  }

  protected final void fromJsonField(Gson gson, JsonReader jsonReader, int i) throws IOException {
    String str;
    // peek does not consume, so the null test leaves the value in place for the branch that reads
    // it.
    boolean nextNotNull = jsonReader.peek() != JsonToken.NULL;
    switch (i) {
      case 708:
        if (nextNotNull) {
          // Accepts a string, a number or a boolean. nextString returns a number's text, so 12
          // gives "12", and Boolean.toString turns true into "true". An object or array makes
          // nextString throw.
          if (jsonReader.peek() != JsonToken.BOOLEAN) {
            str = jsonReader.nextString();
          } else {
            str = Boolean.toString(jsonReader.nextBoolean());
          }
          this.key = str;
          return;
        }
        this.key = null;
        // nextNull consumes the JSON null so that the next hasNext sees the following member.
        jsonReader.nextNull();
        return;
      case 709:
        if (nextNotNull) {
          // The mappers are read through Gson's adapter for the Function interface, so the result depends
          // on what that adapter can build.
          this.mapper1 = (Function) gson.getAdapter(Function.class).read(jsonReader);
          return;
        } else {
          this.mapper1 = null;
          jsonReader.nextNull();
          return;
        }
      case 712:
        if (nextNotNull) {
          this.mapper2 = (Function) gson.getAdapter(Function.class).read(jsonReader);
          return;
        } else {
          this.mapper2 = null;
          jsonReader.nextNull();
          return;
        }
      case 714:
        if (nextNotNull) {
          this.mapper3 = (Function) gson.getAdapter(Function.class).read(jsonReader);
          return;
        } else {
          this.mapper3 = null;
          jsonReader.nextNull();
          return;
        }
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
        // Members with any other index are skipped whole, so unknown data is ignored rather than
        // causing a failure.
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
    // The test compares the field with this object rather than with null, so a null manager also
    // reaches the adapter and is written.
    if ((Object) this != this.manager) {
      jsonEntryWriter.a(jsonWriter, 719);
      a_2.a(gson, InAppMessageStreamManager.class, this.manager)
          .write(jsonWriter, this.manager);
    }
    // The key is written second here, but fromJsonField accepts members in any order because it
    // dispatches on each member's index.
    if ((Object) this != this.key) {
      jsonEntryWriter.a(jsonWriter, 708);
      jsonWriter.value(this.key);
    }
    // The mappers are written through the adapter chosen by a_2.a for Function and the actual value.
    if (this != this.mapper1) {
      jsonEntryWriter.a(jsonWriter, 709);
      a_2.a(gson, Function.class, this.mapper1).write(jsonWriter, this.mapper1);
    }
    if (this != this.mapper2) {
      jsonEntryWriter.a(jsonWriter, 712);
      a_2.a(gson, Function.class, this.mapper2).write(jsonWriter, this.mapper2);
    }
    if (this != this.mapper3) {
      jsonEntryWriter.a(jsonWriter, 714);
      a_2.a(gson, Function.class, this.mapper3).write(jsonWriter, this.mapper3);
    }
  }
}
