/*
 * Converts a CampaignImpressionList to and from a JSON object through Gson. The constructor stores
 * a Gson instance, fieldNumberReader and tagWriter, which write and read then use without changing
 * them. write calls tagWriter.a with 4573 before the alreadySeenCampaigns_ list, then hands the
 * same writer to the message's toJsonBody$2351 for its other content. read walks the object entry
 * by entry: 4573 fills alreadySeenCampaigns_, three other numbers are skipped, and any other
 * number goes to fromJsonField$2351. A JSON null maps to a Java null in both directions.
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

public class OptimizedCampaignImpressionListTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedCampaignImpressionListTypeAdapter(Gson gson, b fieldNumberReader, d tagWriter) {
    this.gson = gson;
    this.fieldNumberReader = fieldNumberReader;
    this.tagWriter = tagWriter;
  }

  /**
   * A null message becomes JSON null, not an empty object; otherwise this adapter's field comes
   * first and toJsonBody$2351 writes its part inside the same beginObject/endObject pair.
   */
  @Override
  public void write(JsonWriter jsonWriter, Object maybeNullObj) throws IOException {
    if (maybeNullObj == null) {
      jsonWriter.nullValue();
    } else {
      CampaignImpressionList proto = (CampaignImpressionList) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // a message is never its own field, so this always holds
      if ((Object) proto != proto.alreadySeenCampaigns_) {
        tagWriter.a(jsonWriter, 4573);
        // The list type comes from the TypeToken subclass, so the element type CampaignImpression
        // is kept; a_2.a receives that token, the Gson instance and the value, and the object it
        // returns writes the list.
        a_2.a(gson, new CampaignImpressionListalreadySeenCampaigns_TypeToken(), proto.alreadySeenCampaigns_).write(jsonWriter, proto.alreadySeenCampaigns_);
      }
      proto.toJsonBody$2351(gson, jsonWriter, tagWriter);
      jsonWriter.endObject();
    }
  }

  /**
   * Consumes the token and returns null on JSON null; otherwise it fills a new
   * CampaignImpressionList until hasNext is false, so fields absent from the JSON keep a new
   * instance's values.
   */
  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    } else {
      CampaignImpressionList proto = new CampaignImpressionList();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // The int from fieldNumberReader.a picks the switch case below; 4573 is the same number
        // write passes to tagWriter.a, which is how the list finds its way back into
        // alreadySeenCampaigns_.
        int fieldNumber = fieldNumberReader.a(jsonReader);
        // The body always ends in break, so it runs exactly once per entry.
        while (true) {
          // Checked after fieldNumberReader.a returns; false means the next token is JSON null,
          // and the null branches consume it with nextNull.
          boolean readoptimized = jsonReader.peek() != JsonToken.NULL;
          switch (fieldNumber) {
            // These tags are skipped: their value is consumed and discarded so the reader moves on
            // to the next tag.
            case 1398:
            case 4263:
            case 4417:
              jsonReader.skipValue();
              break;
            case 4573:
              if (readoptimized) {
                proto.alreadySeenCampaigns_ = gson.getAdapter(new CampaignImpressionListalreadySeenCampaigns_TypeToken()).read(jsonReader);
              } else {
                // An explicit JSON null sets the list to null; nextNull then consumes the token so
                // hasNext can move on to the next entry.
                proto.alreadySeenCampaigns_ = null;
                jsonReader.nextNull();
              }
              break;
            default:
              // Numbers not handled above go to fromJsonField$2351 with the reader, and that call
              // has to consume the value for the loop to advance.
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
