/*
 * Converts a FetchEligibleCampaignsRequest to and from a JSON object through Gson, using the Gson
 * instance, fieldNumberReader and tagWriter stored once by the constructor. write outputs
 * projectNumber_ directly as a string. It hands the nested requestingClientApp_, the
 * alreadySeenCampaigns_ list and clientSignals_ to objects returned by a_2.a, each after
 * tagWriter.a with its number, before toJsonBody$2351 adds the rest. read routes entries by the
 * int from fieldNumberReader.a to the same four fields, using Gson adapters for the nested types.
 * It skips six other numbers and passes the rest to fromJsonField$2351. A JSON null becomes a Java
 * null at the top level and for each of the four fields.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto;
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

public class OptimizedFetchEligibleCampaignsRequestTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedFetchEligibleCampaignsRequestTypeAdapter(Gson gson,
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
      FetchEligibleCampaignsRequest proto = (FetchEligibleCampaignsRequest) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // a message is never its own field, so these always hold
      if ((Object) proto != proto.projectNumber_) {
        tagWriter.a(jsonWriter, 791);
        // projectNumber_ is written as a plain JSON string, so a null value becomes JSON null.
        jsonWriter.value(proto.projectNumber_);
      }
      if ((Object) proto != proto.requestingClientApp_) {
        tagWriter.a(jsonWriter, 1160);
        // Nested messages are not flattened into this object: each is written as a single JSON
        // value by the object a_2.a returns for the field's type and current value.
        a_2.a(gson, ClientAppInfo.class, proto.requestingClientApp_).write(jsonWriter, proto.requestingClientApp_);
      }
      if ((Object) proto != proto.alreadySeenCampaigns_) {
        tagWriter.a(jsonWriter, 4573);
        // A TypeToken subclass is passed instead of a Class so that the list's element type,
        // CampaignImpression, reaches the adapter lookup.
        a_2.a(gson, new FetchEligibleCampaignsRequestalreadySeenCampaigns_TypeToken(), proto.alreadySeenCampaigns_).write(jsonWriter, proto.alreadySeenCampaigns_);
      }
      if ((Object) proto != proto.clientSignals_) {
        tagWriter.a(jsonWriter, 3289);
        // clientSignals_ is written the same way, looked up by the
        // ClientSignalsProto.ClientSignals class under 3289.
        a_2.a(gson, ClientSignalsProto.ClientSignals.class, proto.clientSignals_).write(jsonWriter, proto.clientSignals_);
      }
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
      FetchEligibleCampaignsRequest proto = new FetchEligibleCampaignsRequest();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        int fieldNumber = fieldNumberReader.a(jsonReader);
        while (true) {
          // Computed for each entry; false sends the matching field case to its null branch, which
          // stores null and consumes the token.
          boolean readoptimized = jsonReader.peek() != JsonToken.NULL;
          switch (fieldNumber) {
            // These tags are not read by this adapter; their values are skipped.
            case 437:
              jsonReader.skipValue();
              break;
            case 791:
              if (readoptimized) {
                // projectNumber_ is read as text even when the JSON holds a number or a boolean:
                // 12345 becomes "12345" through nextString, and true becomes "true".
                proto.projectNumber_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
              } else {
                proto.projectNumber_ = null;
                jsonReader.nextNull();
              }
              break;
            case 1160:
              if (readoptimized) {
                // gson.getAdapter returns the adapter Gson has for ClientAppInfo, which reads the
                // whole nested value before the next entry is examined.
                proto.requestingClientApp_ = gson.getAdapter(ClientAppInfo.class).read(jsonReader);
              } else {
                proto.requestingClientApp_ = null;
                jsonReader.nextNull();
              }
              break;
            case 1398:
            case 1646:
              jsonReader.skipValue();
              break;
            case 3289:
              if (readoptimized) {
                proto.clientSignals_ = gson.getAdapter(ClientSignalsProto.ClientSignals.class).read(jsonReader);
              } else {
                proto.clientSignals_ = null;
                jsonReader.nextNull();
              }
              break;
            case 4104:
            case 4263:
            case 4417:
              jsonReader.skipValue();
              break;
            case 4573:
              if (readoptimized) {
                // A new token instance is built on each read; Gson compares TypeTokens by their
                // type, so every lookup resolves to the list of CampaignImpression.
                proto.alreadySeenCampaigns_ = gson.getAdapter(new FetchEligibleCampaignsRequestalreadySeenCampaigns_TypeToken()).read(jsonReader);
              } else {
                proto.alreadySeenCampaigns_ = null;
                jsonReader.nextNull();
              }
              break;
            default:
              // Unlisted numbers go to fromJsonField$2351 with the reader, which has to consume
              // the value for hasNext to advance.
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
