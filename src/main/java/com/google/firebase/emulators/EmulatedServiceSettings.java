package com.google.firebase.emulators;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

/** Service settings for a given Firebase Emulated service. */
public final class EmulatedServiceSettings {

  private String host;
  private int port;

  /**
   * Constructs an instance of EmulatedServiceSettings.
   *
   * @param host The host of the emulated service.
   * @param port The port of the emulated service.
   */
  public EmulatedServiceSettings(String host, int port) {
    this.host = host;
    this.port = port;
  }

  /** Get the host of the emulated service. */
  public final String getHost() {
    return host;
  }

  /** Get the port of the emulated service. */
  public final int getPort() {
    return port;
  }

  public EmulatedServiceSettings() {
  }

  /**
   * Reads one object, passing each field name through the reader helper as an int index; unknown
   * keys are skipped, so extra fields are tolerated.
   */
  public final void fromJson(Gson gson, JsonReader jsonReader, b optimizedJsonReader) throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      fromJsonField(gson, jsonReader, optimizedJsonReader.a(jsonReader));
    }
    jsonReader.endObject();
  }

  // 3369 and 3887 are the field indices of host and port in the optimized JSON mapping.
  protected final void fromJsonField(Gson gson, JsonReader jsonReader, int tmpInt) throws IOException {
    // Peek once before the switch; the null token must still be consumed after each case, or the
    // next field read fails.
    boolean tmpIsNotNull = jsonReader.peek() != JsonToken.NULL;
    switch (tmpInt) {
      case 3369:
        // A boolean token is read as its string form, so true becomes "true" rather than a syntax
        // error.
        this.host = (tmpIsNotNull ? ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean())) : ((String) null));
        if (!tmpIsNotNull) jsonReader.nextNull();
        break;
      case 3887:
        // A null port leaves the field at its current value (0 on a fresh instance); a non-integer
        // number surfaces as JsonSyntaxException.
        try {
          if (tmpIsNotNull) this.port = jsonReader.nextInt();
        } catch (NumberFormatException e) {
          throw new JsonSyntaxException(e);
        }
        if (!tmpIsNotNull) jsonReader.nextNull();
        break;
      default:
        jsonReader.skipValue();
        break;
    }
  }

  public final void toJson(Gson gson, JsonWriter jsonWriter, d optimizedJsonWriter) throws IOException {
    jsonWriter.beginObject();
    toJsonBody(gson, jsonWriter, optimizedJsonWriter);
    jsonWriter.endObject();
  }

  protected final void toJsonBody(Gson gson, JsonWriter jsonWriter, d optimizedJsonWriter) throws IOException {
    // A null host is omitted, while port is always written, so a round trip turns a missing port
    // into 0.
    if (host != null) {
      optimizedJsonWriter.a(jsonWriter, 3369);
      jsonWriter.value(host);
    }
    optimizedJsonWriter.a(jsonWriter, 3887);
    jsonWriter.value(Integer.valueOf(port));
  }
}
