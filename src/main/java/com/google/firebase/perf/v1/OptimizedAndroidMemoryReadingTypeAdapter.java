/*
 * Converts AndroidMemoryReading objects to and from JSON as a Gson TypeAdapter. write handles null
 * itself and passes any other object to that object's toJson$359 together with the stored
 * optimizedJsonWriter. read handles a NULL token itself; otherwise it creates an empty
 * AndroidMemoryReading and lets fromJson$359 fill it from the stream with the stored
 * optimizedJsonReader. The three fields are set in the constructor and shared by every later call.
 */
package com.google.firebase.perf.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAndroidMemoryReadingTypeAdapter extends TypeAdapter
implements   f
{
  /**
   * gson is not used here directly; it is only handed on to toJson$359 and fromJson$359.
   */
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedAndroidMemoryReadingTypeAdapter(Gson          gson,
                                   b             jsonReader,
                                   d             jsonWriter)
  {
    this.gson               = gson;
    this.optimizedJsonReader = jsonReader;
    this.optimizedJsonWriter = jsonWriter;
  }


  // Implementations for TypeAdapter.

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException
  {
    // Null is written with nullValue() and never cast. Any non-null value must be an AndroidMemoryReading.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      AndroidMemoryReading androidMemoryReading = (AndroidMemoryReading)object;
      androidMemoryReading.toJson$359(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() before returning null, so the next read starts after it.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // Each non-null read builds a new instance, so results are never shared between calls.
      AndroidMemoryReading androidMemoryReading = new AndroidMemoryReading();
      androidMemoryReading.fromJson$359(gson,
                    reader,
                    optimizedJsonReader);
      return androidMemoryReading;
    }
  }
}
