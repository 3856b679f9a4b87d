/*
 * Converts an InAppMessagingSdkServingGrpc.InAppMessagingSdkServingStub to and from a JSON object
 * through Gson by delegating the contents to the stub. write emits the object braces around a call
 * to the stub's a method with the Gson instance, the writer and tagWriter. read creates a new stub
 * and forwards each entry, with the int from fieldNumberReader.a, to the stub's other a method
 * until the object ends. The three fields are set only by the constructor and serve both
 * directions.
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

public class OptimizedInAppMessagingSdkServingGrpc$InAppMessagingSdkServingStubTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedInAppMessagingSdkServingGrpc$InAppMessagingSdkServingStubTypeAdapter(Gson gson,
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
      InAppMessagingSdkServingGrpc.InAppMessagingSdkServingStub proto = (InAppMessagingSdkServingGrpc.InAppMessagingSdkServingStub) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // This adapter writes no tags of its own; tagWriter is passed on for the stub to use.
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
      InAppMessagingSdkServingGrpc.InAppMessagingSdkServingStub proto = new InAppMessagingSdkServingGrpc.InAppMessagingSdkServingStub();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // The number is read first and passed in, and the stub's a method must consume the
        // matching value, or hasNext would keep reporting the same entry.
        proto.a(gson, jsonReader, fieldNumberReader.a(jsonReader));
      }
      jsonReader.endObject();
      return proto;
    }
  }
}
