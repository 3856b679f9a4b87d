/*
 * Gson TypeAdapter for the base Cap type, reading into a new Cap through fromJson$2332 and writing
 * through toJson$2332. Subtypes such as ButtCap build on these same methods. Gson, b and d come
 * from the constructor and are reused per call.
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

public class OptimizedCapTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedCapTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // Consumes a JSON null and returns null, so no empty Cap is built for it.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    Cap localCap = new Cap();
    localCap.fromJson$2332(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localCap;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null Cap is written as a JSON null; any other value must be a Cap or the cast throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((Cap)paramObject).toJson$2332(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
