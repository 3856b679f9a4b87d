/*
 * Gson TypeAdapter for CameraPosition. Parsing creates an instance with the no-argument
 * constructor and fills it through fromJson$2296, and writing goes through toJson$2296. The Gson,
 * b and d stored at construction are passed along unchanged each time.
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

public class OptimizedCameraPositionTypeAdapter extends TypeAdapter
  implements f
{
  private Gson gson;
  private b optimizedJsonReader;
  private d optimizedJsonWriter;

  public OptimizedCameraPositionTypeAdapter(Gson paramGson, b paramJsonEntryReader, d paramJsonEntryWriter)
  {
    this.gson = paramGson;
    this.optimizedJsonReader = paramJsonEntryReader;
    this.optimizedJsonWriter = paramJsonEntryWriter;
  }

  public Object read(JsonReader paramJsonReader)
    throws IOException
  {
    // JSON null maps to a Java null, and skipValue advances past the null token so the caller's
    // reader stays in step.
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    CameraPosition localCameraPosition = new CameraPosition();
    localCameraPosition.fromJson$2296(this.gson, paramJsonReader, this.optimizedJsonReader);
    return localCameraPosition;
  }

  public void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // Null objects are written as a JSON null; anything else must be a CameraPosition or the cast
    // fails.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    ((CameraPosition)paramObject).toJson$2296(this.gson, paramJsonWriter, this.optimizedJsonWriter);
  }
}
