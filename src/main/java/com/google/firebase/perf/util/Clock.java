package com.google.firebase.perf.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

/**
 * Clock hands out a fresh Timer on every call, and its JSON form carries no fields of its own.
 */
public class Clock {
  public Timer getTime() {
    return new Timer();
  }

  /*
   * Generated Gson code for serialization.
   */

  /**
   * Generated Gson code for deserializing Clock objects.
   */
  public void fromJson$2041(Gson        gson,
                            JsonReader  jsonReader,
                            b           optimizedJsonReader)
  throws IOException
  {
    // beginObject() and endObject() bracket the field loop, so each call to beginObject() needs its matching endObject() or the reader
    // is left unbalanced.
    jsonReader.beginObject();

    // The loop runs until hasNext() returns false. The field number comes from the shared optimized
    // reader, so both must read the same stream.
    while (jsonReader.hasNext())
    {
      fromJsonField$2041(gson,
                   jsonReader,
                   optimizedJsonReader.a(jsonReader));
    }

    jsonReader.endObject();
  }


  /**
   * Generated Gson code for deserializing the field values of Clock objects.
   * Clock has no serialized fields, so every value is skipped.
   */
  protected void fromJsonField$2041(Gson        gson,
                              JsonReader  jsonReader,
                              int         fieldNumber)
  throws IOException
  {
    // Every field number ends in skipValue(), so unknown or extra input is consumed without changing the
    // Clock.
    jsonReader.skipValue();
  }


  /**
   * Generated Gson code for serializing the given Clock object.
   */
  public void toJson$2041(Gson         gson,
                          JsonWriter   jsonWriter,
                          d            optimizedJsonWriter)
  throws IOException
  {
    // The body is written between beginObject() and endObject(). For Clock the body is empty, so only the
    // surrounding pair is written.
    jsonWriter.beginObject();
    toJsonBody$2041(gson, jsonWriter, optimizedJsonWriter);
    jsonWriter.endObject();
  }


  /**
   * Generated Gson code for serializing the field values of the given Clock object.
   */
  protected void toJsonBody$2041(Gson         gson,
                           JsonWriter   jsonWriter,
                           d            optimizedJsonWriter)
  {
  }
}
