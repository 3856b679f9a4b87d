/*
 * Converts ApplicationProcessState constants to and from JSON without using their names. write
 * passes a fixed number for each constant to optimizedJsonWriter.b, and read maps the number
 * returned by optimizedJsonReader.b back through a switch. Both tables must change together, or
 * values written by one side read back wrongly. Null is handled on both sides before any mapping.
 */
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

public class OptimizedApplicationProcessStateTypeAdapter extends TypeAdapter
implements   f
{
  private Gson           gson;
  private b              optimizedJsonReader;
  private d              optimizedJsonWriter;

  public OptimizedApplicationProcessStateTypeAdapter(Gson          gson,
                                   b             jsonReader,
                                   d             jsonWriter)
  {
    this.gson               = gson;
    this.optimizedJsonReader = jsonReader;
    this.optimizedJsonWriter = jsonWriter;
  }


  // Implementations for TypeAdapter.

  // The enum constants are written and read as indices shared with the optimized JSON reader and writer.

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException
  {
    if (object == null)
    {
      jsonWriter.nullValue();
    }
    else
    {
      // The == checks work because enum constants are single instances; for example BACKGROUND is
      // passed as 2009, and any other non-null object is passed as -1.
      optimizedJsonWriter.b(jsonWriter,
                    object == ApplicationProcessState.FOREGROUND             ? 976  :
                    object == ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN ? 4031 :
                    object == ApplicationProcessState.BACKGROUND             ? 2009 :
                    object == ApplicationProcessState.FOREGROUND_BACKGROUND  ? 2382 :
                    -1);
    }
  }


  @Override
  public Object read(JsonReader reader) throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // This adapter consumes the null with nextNull(), which accepts only the NULL token that
      // peek just found.
      reader.nextNull();
      return null;
    }
    int value = optimizedJsonReader.b(reader);
    switch (value)
    {
      case 976:
      {
        return ApplicationProcessState.FOREGROUND;
      }
      case 4031:
      {
        return ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;
      }
      case 2009:
      {
        return ApplicationProcessState.BACKGROUND;
      }
      case 2382:
      {
        return ApplicationProcessState.FOREGROUND_BACKGROUND;
      }
    }
    // Any number outside the four cases reads back as null instead of throwing.
    return null;
  }
}
