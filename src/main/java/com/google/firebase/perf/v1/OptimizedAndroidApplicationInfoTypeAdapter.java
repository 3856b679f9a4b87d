package com.google.firebase.perf.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Connects Gson to AndroidApplicationInfo's generated toJson$2096/fromJson$2096 methods. The
 * reader and writer passed here must match those the generated methods expect.
 */
public class OptimizedAndroidApplicationInfoTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedAndroidApplicationInfoTypeAdapter(Gson          gson,
                                   b             jsonReader,
                                   d             jsonWriter)
  {
    this.gson               = gson;
    this.optimizedJsonReader = jsonReader;
    this.optimizedJsonWriter = jsonWriter;
  }


  // Implementations for TypeAdapter.

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException
  {
    // Null goes to nullValue() before the cast. Any non-null value that is not AndroidApplicationInfo
    // throws ClassCastException.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo)object;
      androidApplicationInfo.toJson$2096(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and returned as null, so nulls survive a write and read
    // round trip.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // Fields are read into a new instance, so fields missing from the input keep their
      // constructor defaults.
      AndroidApplicationInfo androidApplicationInfo = new AndroidApplicationInfo();
      androidApplicationInfo.fromJson$2096(gson,
                    reader,
                    optimizedJsonReader);
      return androidApplicationInfo;
    }
  }
}
