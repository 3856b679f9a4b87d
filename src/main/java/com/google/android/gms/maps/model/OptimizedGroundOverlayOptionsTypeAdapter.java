/*
 * Gson TypeAdapter for GroundOverlayOptions. read creates an empty instance with the no-argument
 * constructor and lets fromJson$2194 fill it from the stream, while write delegates to
 * toJson$2194. The Gson, b and d stored by the constructor are passed to those methods unchanged.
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

public class OptimizedGroundOverlayOptionsTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedGroundOverlayOptionsTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is consumed with skipValue so the reader stays positioned correctly, and the
    // result is null rather than an empty options object.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    GroundOverlayOptions localGroundOverlayOptions = new GroundOverlayOptions();
    localGroundOverlayOptions.fromJson$2194(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localGroundOverlayOptions;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // Null is written as a JSON null; any other value must be a GroundOverlayOptions or the cast
    // throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((GroundOverlayOptions)paramObject).toJson$2194(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
