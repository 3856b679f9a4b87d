/*
 * Gson TypeAdapter for CustomCap. read makes a new CustomCap and lets fromJson$179 populate it,
 * and write hands the value to toJson$179. The constructor's Gson, b and d are stored once and
 * reused for each call.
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

public class OptimizedCustomCapTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedCustomCapTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // The null token is consumed with skipValue and read returns null without creating a
    // CustomCap.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    CustomCap localCustomCap = new CustomCap();
    localCustomCap.fromJson$179(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localCustomCap;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null value becomes a JSON null; other values are cast to CustomCap and throw if they are
    // not one.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((CustomCap)paramObject).toJson$179(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
