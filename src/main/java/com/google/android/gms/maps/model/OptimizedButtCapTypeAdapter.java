/*
 * Gson TypeAdapter for ButtCap that builds a fresh instance and lets ButtCap's fromJson$2309 fill
 * it, and writes through ButtCap's toJson$2309. The Gson, b and d captured in the constructor are
 * reused for every read and write.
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

public class OptimizedButtCapTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedButtCapTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is skipped, not left in the stream, and yields a null result.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    ButtCap localButtCap = new ButtCap();
    localButtCap.fromJson$2309(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localButtCap;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null value becomes a JSON null; other values are cast to ButtCap and throw if they are not
    // one.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((ButtCap)paramObject).toJson$2309(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
