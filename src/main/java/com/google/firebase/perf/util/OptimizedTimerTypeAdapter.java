package com.google.firebase.perf.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Connects Gson to Timer's generated toJson$424/fromJson$424 methods, using the Gson instance and
 * optimized reader and writer given here.
 */
public class OptimizedTimerTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedTimerTypeAdapter(Gson          gson,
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
    // Null skips the cast and goes to nullValue(). Any non-null value must be a Timer, or the cast throws.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      Timer timer = (Timer)object;
      timer.toJson$424(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // On a NULL token, skipValue() consumes it and the result is null, not an empty Timer.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new Timer is filled in place. Fields missing from the JSON keep the constructor's
      // values.
      Timer timer = new Timer();
      timer.fromJson$424(gson,
                    reader,
                    optimizedJsonReader);
      return timer;
    }
  }
}
