/*
 * Gson TypeAdapter for MapStyleOptions that fills a new instance through fromJson$1276 and
 * serializes through toJson$1276. The Gson, b and d given to the constructor are stored once and
 * handed to both methods on every call.
 */
package com.google.android.gms.maps.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMapStyleOptionsTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedMapStyleOptionsTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is skipped so the stream moves past it, and read returns null instead of an
    // empty MapStyleOptions.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    MapStyleOptions localMapStyleOptions = new MapStyleOptions();
    localMapStyleOptions.fromJson$1276(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localMapStyleOptions;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null value becomes a JSON null; any other value must be a MapStyleOptions or the cast
    // throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((MapStyleOptions)paramObject).toJson$1276(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
