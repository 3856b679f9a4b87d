/*
 * Converts an InAppMessagingSdkServingGrpc.InAppMessagingSdkServingFutureStub to and from a JSON
 * object through Gson, without naming any field itself. write wraps a call to the stub's a method,
 * given the Gson instance, the writer and tagWriter, in beginObject and endObject. read builds a
 * fresh stub and, for each entry, gives the reader and the number from fieldNumberReader.a to the
 * stub's other a method. JSON null and a null stub map to each other, and the constructor sets the
 * three fields that both directions share.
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

public class OptimizedInAppMessagingSdkServingGrpc$InAppMessagingSdkServingFutureStubTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedInAppMessagingSdkServingGrpc$InAppMessagingSdkServingFutureStubTypeAdapter(Gson gson,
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
      InAppMessagingSdkServingGrpc.InAppMessagingSdkServingFutureStub proto = (InAppMessagingSdkServingGrpc.InAppMessagingSdkServingFutureStub) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // The stub writes its own content; if it writes nothing, the result is an empty JSON object.
      proto.a(gson, jsonWriter, tagWriter);
      jsonWriter.endObject();
    }
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    } else {
      InAppMessagingSdkServingGrpc.InAppMessagingSdkServingFutureStub proto = new InAppMessagingSdkServingGrpc.InAppMessagingSdkServingFutureStub();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // hasNext only turns false once the entries are used up, so each call must consume its
        // entry's value for the loop to end.
        proto.a(gson, jsonReader, fieldNumberReader.a(jsonReader));
      }
      jsonReader.endObject();
      return proto;
    }
  }
}
