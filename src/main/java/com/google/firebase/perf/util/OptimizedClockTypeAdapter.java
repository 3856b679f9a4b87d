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
 * Bridges Gson's TypeAdapter to Clock's generated toJson/fromJson methods, passing on the Gson
 * instance and the optimized reader and writer it was built with.
 */
public class OptimizedClockTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedClockTypeAdapter(Gson          gson,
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
    // A null Clock goes to nullValue() instead of being cast, so write never throws a ClassCastException
    // or NullPointerException for null.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      Clock clock = (Clock)object;
      clock.toJson$2041(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and yields null. Without the consume, the stream would
    // stay on that token.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new Clock is filled in place. Any field the input leaves out keeps its constructor
      // default.
      Clock clock = new Clock();
      clock.fromJson$2041(gson,
                    reader,
                    optimizedJsonReader);
      return clock;
    }
  }
}
