/*
 * Gson TypeAdapter for LatLngBounds that delegates parsing to fromJson$420 on a new instance and
 * writing to toJson$420. The Gson, b and d it was built with are shared by every call.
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

public class OptimizedLatLngBoundsTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedLatLngBoundsTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is skipped past and read returns null, so no LatLngBounds is built from it.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    LatLngBounds localLatLngBounds = new LatLngBounds();
    localLatLngBounds.fromJson$420(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localLatLngBounds;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null value becomes a JSON null; any other value must be a LatLngBounds or the cast throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((LatLngBounds)paramObject).toJson$420(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
