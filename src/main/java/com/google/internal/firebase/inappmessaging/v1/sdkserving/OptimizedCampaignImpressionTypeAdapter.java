/*
 * Converts a CampaignImpression to and from a JSON object through Gson, using the Gson instance,
 * fieldNumberReader and tagWriter stored once by the constructor. write calls tagWriter.a with
 * 4928 before the campaignId_ string and with 1390 before impressionTimestampMillis_, then lets
 * toJsonBody$2351 add the rest. read maps those same two numbers back to the fields, skips four
 * other numbers, and passes the remainder to fromJsonField$2351. JSON null for the whole value
 * reads and writes as a Java null.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCampaignImpressionTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedCampaignImpressionTypeAdapter(Gson gson, b fieldNumberReader, d tagWriter) {
    this.gson = gson;
    this.fieldNumberReader = fieldNumberReader;
    this.tagWriter = tagWriter;
  }

  /**
   * For a message the two numbered fields come first, 4928 and then 1390, and toJsonBody$2351 adds
   * its part afterwards inside the same object.
   */
  @Override
  public void write(JsonWriter jsonWriter, Object maybeNullObj) throws IOException {
    if (maybeNullObj == null) {
      jsonWriter.nullValue();
    } else {
      CampaignImpression proto = (CampaignImpression) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // a message is never its own field, so this always holds
      if ((Object) proto != proto.campaignId_) {
        tagWriter.a(jsonWriter, 4928);
        // JsonWriter.value writes a null string as JSON null, which read turns back into a null
        // campaignId_.
        jsonWriter.value(proto.campaignId_);
      }
      tagWriter.a(jsonWriter, 1390);
      // The timestamp has no guard and is written on every call, with long.class as the type
      // handed to a_2.a along with the value.
      a_2.a(gson, long.class, proto.impressionTimestampMillis_).write(jsonWriter, proto.impressionTimestampMillis_);
      proto.toJsonBody$2351(gson, jsonWriter, tagWriter);
      jsonWriter.endObject();
    }
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    } else {
      CampaignImpression proto = new CampaignImpression();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        int fieldNumber = fieldNumberReader.a(jsonReader);
        while (true) {
          boolean readoptimized = jsonReader.peek() != JsonToken.NULL;
          switch (fieldNumber) {
            // These tags have their value skipped, not read through the value readers below.
            case 296:
            case 435:
            case 4263:
            case 4417:
              jsonReader.skipValue();
              break;
            case 1390:
              if (readoptimized) {
                // The value read by Gson's Long adapter is stored as the impression timestamp, so
                // a JSON number such as 42 becomes 42.
                proto.impressionTimestampMillis_ = gson.getAdapter(Long.class).read(jsonReader);
              } else {
                // JSON null is consumed but not stored, so the timestamp keeps the new instance's
                // value instead of becoming null.
                jsonReader.nextNull();
              }
              break;
            case 4928:
              if (readoptimized) {
                // A boolean token is turned into text, so true becomes "true"; any other non-null
                // token goes through nextString, which in Gson also returns numbers as text, so 42
                // becomes "42".
                proto.campaignId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
              } else {
                proto.campaignId_ = null;
                jsonReader.nextNull();
              }
              break;
            default:
              proto.fromJsonField$2351(gson, jsonReader, fieldNumber);
          }
          break;
        }
      }
      jsonReader.endObject();
      return proto;
    }
  }
}
