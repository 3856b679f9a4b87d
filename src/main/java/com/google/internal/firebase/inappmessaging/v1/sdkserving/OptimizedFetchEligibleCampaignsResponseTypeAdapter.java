/*
 * Converts a FetchEligibleCampaignsResponse to and from a JSON object through Gson, using the Gson
 * instance, fieldNumberReader and tagWriter stored by the constructor. write calls tagWriter.a
 * with 416 before the messages_ list of ThickContent and with 1096 before
 * expirationEpochTimestampMillis_, then lets toJsonBody$2351 write the rest. read maps 416 and
 * 1096 back to those fields, skips four other numbers, and sends the remainder to
 * fromJsonField$2351. A null response writes as JSON null, and JSON null reads as null.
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

public class OptimizedFetchEligibleCampaignsResponseTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedFetchEligibleCampaignsResponseTypeAdapter(Gson gson,
                                                            b fieldNumberReader,
                                                            d tagWriter) {
    this.gson = gson;
    this.fieldNumberReader = fieldNumberReader;
    this.tagWriter = tagWriter;
  }

  @Override
  public void write(JsonWriter jsonWriter, Object maybeNullObj) throws IOException {
    if (maybeNullObj == null) {
      jsonWriter.nullValue();
    } else {
      FetchEligibleCampaignsResponse proto = (FetchEligibleCampaignsResponse) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // a message is never its own field, so this always holds
      if ((Object) proto != proto.messages_) {
        tagWriter.a(jsonWriter, 416);
        // The list's element type reaches the writer through the TypeToken subclass rather than a
        // raw List class.
        a_2.a(gson, new FetchEligibleCampaignsResponsemessages_TypeToken(), proto.messages_).write(jsonWriter, proto.messages_);
      }
      // The expiration field has no guard and is written on every call, with long.class as the
      // type handed to a_2.a.
      tagWriter.a(jsonWriter, 1096);
      a_2.a(gson, long.class, proto.expirationEpochTimestampMillis_).write(jsonWriter, proto.expirationEpochTimestampMillis_);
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
      FetchEligibleCampaignsResponse proto = new FetchEligibleCampaignsResponse();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        int fieldNumber = fieldNumberReader.a(jsonReader);
        while (true) {
          boolean readoptimized = jsonReader.peek() != JsonToken.NULL;
          switch (fieldNumber) {
            // These tags are not read into the message; their values are skipped.
            case 38:
            case 4263:
            case 4417:
            case 4907:
              jsonReader.skipValue();
              break;
            case 416:
              if (readoptimized) {
                // The messages_ list is read as a whole by the adapter Gson returns for the
                // token's list type; a JSON null sets it to null instead.
                proto.messages_ = gson.getAdapter(new FetchEligibleCampaignsResponsemessages_TypeToken()).read(jsonReader);
              } else {
                proto.messages_ = null;
                jsonReader.nextNull();
              }
              break;
            case 1096:
              if (readoptimized) {
                proto.expirationEpochTimestampMillis_ = gson.getAdapter(Long.class).read(jsonReader);
              } else {
                // JSON null is consumed without an assignment, so the expiration keeps the new
                // instance's value rather than becoming null.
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
