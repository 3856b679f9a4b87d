/*
 * Gson TypeAdapter for MarkerOptions that delegates field parsing to fromJson$1236 on a new
 * instance and output to toJson$1236. The Gson, b and d from the constructor are held for the
 * adapter's lifetime and passed through on each call.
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

public class OptimizedMarkerOptionsTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedMarkerOptionsTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // JSON null is consumed and returned as null, so no default MarkerOptions is created.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    MarkerOptions localMarkerOptions = new MarkerOptions();
    localMarkerOptions.fromJson$1236(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localMarkerOptions;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // Null is written as a JSON null; any other value must be a MarkerOptions or the cast throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((MarkerOptions)paramObject).toJson$1236(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
