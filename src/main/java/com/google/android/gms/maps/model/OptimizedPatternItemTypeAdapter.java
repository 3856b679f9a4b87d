/*
 * Gson TypeAdapter for PatternItem. read builds a new PatternItem and fills it through
 * fromJson$415, and write sends the value through toJson$415. The Gson, b and d kept from the
 * constructor go along with every call.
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

public class OptimizedPatternItemTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedPatternItemTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // A JSON null is skipped with skipValue and read returns null rather than an empty
    // PatternItem.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    PatternItem localPatternItem = new PatternItem();
    localPatternItem.fromJson$415(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localPatternItem;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null value becomes a JSON null; any other value must be a PatternItem or the cast throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((PatternItem)paramObject).toJson$415(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
