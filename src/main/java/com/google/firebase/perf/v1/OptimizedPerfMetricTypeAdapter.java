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
 * Connects Gson to PerfMetric's generated toJson$89/fromJson$89 methods, using the Gson instance
 * and optimized reader and writer supplied here.
 */
public class OptimizedPerfMetricTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedPerfMetricTypeAdapter(Gson          gson,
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
    // Null goes to nullValue() before any cast. Any non-null value must be a PerfMetric, or
    // ClassCastException follows.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      PerfMetric perfMetric = (PerfMetric)object;
      perfMetric.toJson$89(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and gives null, leaving the stream past it.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new PerfMetric is filled in place. Fields missing from the input keep their defaults.
      PerfMetric perfMetric = new PerfMetric();
      perfMetric.fromJson$89(gson,
                    reader,
                    optimizedJsonReader);
      return perfMetric;
    }
  }
}
