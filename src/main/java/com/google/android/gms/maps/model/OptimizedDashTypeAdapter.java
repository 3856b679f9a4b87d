/*
 * Gson TypeAdapter for Dash that fills a new Dash through fromJson$1235 and serializes through
 * toJson$1235. It keeps the Gson, b and d from its constructor and passes them on every time.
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

public class OptimizedDashTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedDashTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // JSON null is skipped past and mapped to a null result, so no empty Dash is produced.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    Dash localDash = new Dash();
    localDash.fromJson$1235(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localDash;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null Dash is written as a JSON null; any other value must be a Dash or the cast throws.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((Dash)paramObject).toJson$1235(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
