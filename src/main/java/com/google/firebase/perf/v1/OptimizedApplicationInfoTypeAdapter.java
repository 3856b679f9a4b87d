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
 * Connects Gson to ApplicationInfo's generated toJson$17/fromJson$17 methods, using the Gson
 * instance and optimized reader and writer given at construction.
 */
public class OptimizedApplicationInfoTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedApplicationInfoTypeAdapter(Gson          gson,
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
    // Null goes to nullValue() instead of the cast. Any non-null value must be an ApplicationInfo, or the
    // cast throws.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      ApplicationInfo applicationInfo = (ApplicationInfo)object;
      applicationInfo.toJson$17(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and read as null, so it never becomes an empty
    // ApplicationInfo.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // A new ApplicationInfo is filled in place. Fields missing from the input keep their
      // defaults.
      ApplicationInfo applicationInfo = new ApplicationInfo();
      applicationInfo.fromJson$17(gson,
                    reader,
                    optimizedJsonReader);
      return applicationInfo;
    }
  }
}
