/*
 * Gson TypeAdapter for CircleOptions that delegates the field handling to fromJson$1790 on a
 * freshly constructed instance and to toJson$1790 on the given one. The Gson, b and d held from
 * the constructor are passed into both directions on every call.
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

public class OptimizedCircleOptionsTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedCircleOptionsTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is skipped so the reader moves past it, and null is returned in place of an
    // object.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    CircleOptions localCircleOptions = new CircleOptions();
    localCircleOptions.fromJson$1790(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localCircleOptions;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // Null becomes a JSON null; any other value must be a CircleOptions or the cast throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((CircleOptions)paramObject).toJson$1790(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
