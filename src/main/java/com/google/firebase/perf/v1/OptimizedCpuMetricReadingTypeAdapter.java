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
 * Connects Gson to CpuMetricReading's generated toJson$33/fromJson$33 methods, passing on the
 * stored Gson instance and optimized reader and writer.
 */
public class OptimizedCpuMetricReadingTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedCpuMetricReadingTypeAdapter(Gson          gson,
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
    // Null is written with nullValue() and never cast. Any non-null value that is not CpuMetricReading
    // throws ClassCastException.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      CpuMetricReading cpuMetricReading = (CpuMetricReading)object;
      cpuMetricReading.toJson$33(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and gives null, leaving the stream just past it.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new reading is filled in place. Fields missing from the input keep the constructor's
      // values.
      CpuMetricReading cpuMetricReading = new CpuMetricReading();
      cpuMetricReading.fromJson$33(gson,
                    reader,
                    optimizedJsonReader);
      return cpuMetricReading;
    }
  }
}
