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
 * Connects Gson to NetworkRequestMetric's generated toJson$2141/fromJson$2141 methods, passing on
 * the stored Gson instance and optimized reader and writer.
 */
public class OptimizedNetworkRequestMetricTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedNetworkRequestMetricTypeAdapter(Gson          gson,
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
    // Null is written with nullValue() and never cast. Any non-null value must be a NetworkRequestMetric,
    // or the cast throws.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      NetworkRequestMetric networkRequestMetric = (NetworkRequestMetric)object;
      networkRequestMetric.toJson$2141(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and returned as null, so a null written by write reads
    // back as null.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      NetworkRequestMetric networkRequestMetric = new NetworkRequestMetric();
      networkRequestMetric.fromJson$2141(gson,
                    reader,
                    optimizedJsonReader);
      return networkRequestMetric;
    }
  }
}
