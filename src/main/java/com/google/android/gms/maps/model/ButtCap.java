/*
 * Cap subtype that passes the fixed value 0 to Cap's constructor and adds no JSON fields of its
 * own. Reading and writing wrap Cap's field handling in a JSON object.
 */
package com.google.android.gms.maps.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class ButtCap extends Cap
{
  public ButtCap()
  {
    super(0);
  }

  public final void fromJson$2309(Gson paramGson, JsonReader paramJsonReader, b paramJsonEntryReader)
    throws IOException
  {
    // Consumes the opening brace, then hands each entry's int key from b.a straight to Cap's field
    // reader. endObject expects the loop to have consumed every entry.
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
      fromJsonField$2309(paramGson, paramJsonReader, paramJsonEntryReader.a(paramJsonReader));
    paramJsonReader.endObject();
  }

  protected final void fromJsonField$2309(Gson paramGson, JsonReader paramJsonReader, int paramInt)
    throws IOException
  {
    fromJsonField$2332(paramGson, paramJsonReader, paramInt);
  }

  public final void toJson$2309(Gson paramGson, JsonWriter paramJsonWriter, d paramJsonEntryWriter)
    throws IOException
  {
    // Output is Cap's body between braces, so a ButtCap is written exactly like its Cap fields.
    paramJsonWriter.beginObject();
    toJsonBody$2309(paramGson, paramJsonWriter, paramJsonEntryWriter);
    paramJsonWriter.endObject();
  }

  protected final void toJsonBody$2309(Gson paramGson, JsonWriter paramJsonWriter, d paramJsonEntryWriter)
    throws IOException
  {
    toJsonBody$2332(paramGson, paramJsonWriter, paramJsonEntryWriter);
  }

  public final String toString()
  {
    return "[ButtCap]";
  }
}
