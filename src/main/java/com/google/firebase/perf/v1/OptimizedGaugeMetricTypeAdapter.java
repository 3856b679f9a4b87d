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
 * Connects Gson to GaugeMetric's generated toJson$1101/fromJson$1101 methods, passing on the
 * stored Gson instance and optimized reader and writer.
 */
public class OptimizedGaugeMetricTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedGaugeMetricTypeAdapter(Gson          gson,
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
    // Null is written with nullValue() and never cast. Any non-null value must be a GaugeMetric, or the
    // cast throws.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      GaugeMetric gaugeMetric = (GaugeMetric)object;
      gaugeMetric.toJson$1101(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and gives null, not an empty metric.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new GaugeMetric is filled in place. Fields absent from the input keep constructor
      // values.
      GaugeMetric gaugeMetric = new GaugeMetric();
      gaugeMetric.fromJson$1101(gson,
                    reader,
                    optimizedJsonReader);
      return gaugeMetric;
    }
  }
}
