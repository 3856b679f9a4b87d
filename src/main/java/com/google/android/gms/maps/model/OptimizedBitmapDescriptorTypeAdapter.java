/*
 * Gson TypeAdapter that turns JSON into BitmapDescriptor objects and back, leaving the
 * field-by-field work to BitmapDescriptor's fromJson$1389 and toJson$1389. The Gson, b and d
 * instances given to the constructor are kept and passed to those methods on every call.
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

public class OptimizedBitmapDescriptorTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedBitmapDescriptorTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is consumed with skipValue so the stream moves past it, and read returns null
    // rather than an empty object.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    BitmapDescriptor localBitmapDescriptor = new BitmapDescriptor();
    localBitmapDescriptor.fromJson$1389(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localBitmapDescriptor;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // Null is written as a JSON null; any other value must be a BitmapDescriptor or the cast
    // throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((BitmapDescriptor)paramObject).toJson$1389(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
