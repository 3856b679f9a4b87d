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

/**
 * Connects Gson to NetworkConnectionInfo's generated toJson$1571/fromJson$1571 methods, using the
 * Gson instance and optimized reader and writer given at construction.
 */
public class OptimizedNetworkConnectionInfoTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedNetworkConnectionInfoTypeAdapter(Gson          gson,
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
    // Null goes to nullValue() instead of the cast. Any non-null value must be a NetworkConnectionInfo, or
    // ClassCastException follows.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      NetworkConnectionInfo info = (NetworkConnectionInfo)object;
      info.toJson$1571(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and read as null, so the stream moves past it.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new instance is filled in place. Fields missing from the input keep their defaults.
      NetworkConnectionInfo info = new NetworkConnectionInfo();
      info.fromJson$1571(gson,
                    reader,
                    optimizedJsonReader);
      return info;
    }
  }
}
