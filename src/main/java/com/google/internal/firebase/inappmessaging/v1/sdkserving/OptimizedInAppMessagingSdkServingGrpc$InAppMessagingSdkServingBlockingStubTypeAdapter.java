/*
 * Converts an InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub to and from a JSON
 * object through Gson. It handles no fields itself: write opens the object and passes the Gson
 * instance, the writer and tagWriter to the stub's a method. read creates a new stub and, for each
 * entry, passes the reader and the int from fieldNumberReader.a to the stub's other a method. The
 * constructor stores the Gson instance and both helpers once, and both directions use them.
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

public class OptimizedInAppMessagingSdkServingGrpc$InAppMessagingSdkServingBlockingStubTypeAdapter extends TypeAdapter implements f {
  private Gson gson;
  private b fieldNumberReader;
  private d tagWriter;

  /**
   * Keeps the Gson instance and the name reader and writer that write and read use.
   */
  public OptimizedInAppMessagingSdkServingGrpc$InAppMessagingSdkServingBlockingStubTypeAdapter(Gson gson,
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
      InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub proto = (InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub) maybeNullObj;
      Gson gson = this.gson;
      d tagWriter = this.tagWriter;
      jsonWriter.beginObject();
      // Everything between the braces comes from the stub; this adapter supplies only the object
      // boundaries and the null case.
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
      InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub proto = new InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub();
      Gson gson = this.gson;
      b fieldNumberReader = this.fieldNumberReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        // The loop stops only when hasNext is false, so each call has to consume one whole entry;
        // the number is computed before the call and passed in.
        proto.a(gson, jsonReader, fieldNumberReader.a(jsonReader));
      }
      jsonReader.endObject();
      return proto;
    }
  }
}
