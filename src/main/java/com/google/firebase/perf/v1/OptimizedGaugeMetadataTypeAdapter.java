/*
 * Converts GaugeMetadata objects to and from JSON as a Gson TypeAdapter. write handles null itself
 * and passes any other object to that object's toJson$2475 together with the stored
 * optimizedJsonWriter. read handles a NULL token itself; otherwise it creates an empty
 * GaugeMetadata and lets fromJson$2475 fill it with the stored optimizedJsonReader. The fields are
 * set only in the constructor.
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

public class OptimizedGaugeMetadataTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedGaugeMetadataTypeAdapter(Gson          gson,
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
    // Null goes to nullValue() before any cast. Any non-null value must be a GaugeMetadata.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      GaugeMetadata gaugeMetadata = (GaugeMetadata)object;
      gaugeMetadata.toJson$2475(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and returned as null, so nulls round-trip.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      GaugeMetadata gaugeMetadata = new GaugeMetadata();
      // The new object is filled in place, and read returns that same instance once the stream has
      // been consumed.
      gaugeMetadata.fromJson$2475(gson,
                    reader,
                    optimizedJsonReader);
      return gaugeMetadata;
    }
  }
}
