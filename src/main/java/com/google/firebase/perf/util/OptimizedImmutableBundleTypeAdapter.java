package com.google.firebase.perf.util;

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
 * Connects Gson to ImmutableBundle's generated toJson$2465/fromJson$2465 methods, using the
 * optimized reader and writer supplied at construction.
 */
public class OptimizedImmutableBundleTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;


  public OptimizedImmutableBundleTypeAdapter(Gson          gson,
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
    // Null is handed to nullValue() before the cast, so only non-null values must be ImmutableBundle. Any
    // other type fails the cast.
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      ImmutableBundle bundle = (ImmutableBundle)object;
      bundle.toJson$2465(gson,
                  jsonWriter,
                  optimizedJsonWriter);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    // A NULL token is consumed with skipValue() and read back as null, so a null written by write reads
    // back as null.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    else
    {
      // Reading fills a new bundle in place. Fields absent from the input keep whatever the
      // no-argument constructor set.
      ImmutableBundle bundle = new ImmutableBundle();
      bundle.fromJson$2465(gson,
                    reader,
                    optimizedJsonReader);
      return bundle;
    }
  }
}
