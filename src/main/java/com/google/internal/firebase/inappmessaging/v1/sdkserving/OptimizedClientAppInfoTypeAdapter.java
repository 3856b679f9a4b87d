/*
 * Converts a ClientAppInfo to and from a JSON object through Gson, using the Gson instance,
 * fieldNumberReader and tagWriter kept by the constructor. write puts out three string fields,
 * gmpAppId_, appInstanceId_ and appInstanceIdToken_, each after a tagWriter.a call with its own
 * number (4659, 3576, 764), and then lets toJsonBody$2351 write the rest. read routes each entry
 * by the int from fieldNumberReader.a: those three numbers fill the matching field, five other
 * numbers are skipped, and the rest go to fromJsonField$2351. Fields are matched only by these
 * numbers, so write and read must keep the same number for each field.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedClientAppInfoTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedClientAppInfoTypeAdapter(Gson gson, b fieldNumberReader, d tagWriter) {
    this.gson = gson;
    this.fieldNumberReader = fieldNumberReader;
    this.tagWriter = tagWriter;
  }

  @Override
  public void write(JsonWriter jsonWriter, Object maybeNullObj) throws IOException {
    if (maybeNullObj == null) {
      jsonWriter.nullValue();
    } else {
      ClientAppInfo proto = (ClientAppInfo) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // a message is never its own field, so these always hold
      if ((Object) proto != proto.gmpAppId_) {
        tagWriter.a(jsonWriter, 4659);
        // A null string passed to JsonWriter.value comes out as JSON null, and read sets the field
        // back to null.
        jsonWriter.value(proto.gmpAppId_);
      }
      if ((Object) proto != proto.appInstanceId_) {
        tagWriter.a(jsonWriter, 3576);
        jsonWriter.value(proto.appInstanceId_);
      }
      if ((Object) proto != proto.appInstanceIdToken_) {
        tagWriter.a(jsonWriter, 764);
        jsonWriter.value(proto.appInstanceIdToken_);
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
      ClientAppInfo proto = new ClientAppInfo();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        int fieldNumber = fieldNumberReader.a(jsonReader);
        while (true) {
          // True unless the value is JSON null; each string case uses it to choose between reading
          // text and storing null.
          boolean readoptimized = jsonReader.peek() != JsonToken.NULL;
          switch (fieldNumber) {
            // Tags 203, 3440, 3445, 4263 and 4417 have their values skipped,
            // not read through a field reader.
            case 203:
              jsonReader.skipValue();
              break;
            case 764:
              if (readoptimized) {
                // Booleans are accepted as text, so false is stored as "false"; other tokens go to
                // nextString, which takes strings and numbers, so 7 is stored as "7".
                proto.appInstanceIdToken_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
              } else {
                proto.appInstanceIdToken_ = null;
                jsonReader.nextNull();
              }
              break;
            case 3440:
            case 3445:
              jsonReader.skipValue();
              break;
            case 3576:
              if (readoptimized) {
                // Same conversion as for appInstanceIdToken_, applied to appInstanceId_ under
                // 3576.
                proto.appInstanceId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
              } else {
                proto.appInstanceId_ = null;
                jsonReader.nextNull();
              }
              break;
            case 4263:
            case 4417:
              jsonReader.skipValue();
              break;
            case 4659:
              if (readoptimized) {
                // gmpAppId_ is read the same way, so a JSON true here is stored as "true".
                proto.gmpAppId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
              } else {
                proto.gmpAppId_ = null;
                jsonReader.nextNull();
              }
              break;
            default:
              // Numbers not in the switch are passed with the reader to fromJsonField$2351; the
              // loop relies on that call consuming the value.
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
