/*
 * Lets Gson convert TileOverlayOptions by wrapping the options' own toJson$854 and fromJson$854
 * calls with JSON null handling. The Gson instance and the two helpers captured by the constructor
 * are the ones each call passes along.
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

public class OptimizedTileOverlayOptionsTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedTileOverlayOptionsTypeAdapter(Gson gson,
                                                  b    optimizedJsonReader,
                                                  d    optimizedJsonWriter)
    {
        this.gson               = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // Null is written as a JSON null, so toJson$854 is never called on null. A value of
        // another type throws ClassCastException at the cast.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((TileOverlayOptions)value).toJson$854(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null token, so the reader does not stay on it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A default TileOverlayOptions is filled in place by fromJson$854, and that same object is
        // returned.
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();

        tileOverlayOptions.fromJson$854(gson, in, optimizedJsonReader);

        return tileOverlayOptions;
    }
}
