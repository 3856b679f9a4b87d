/*
 * Converts Tile values for Gson by writing and reading JSON null here and delegating every
 * non-null tile to Tile's toJson$638 and fromJson$638. The Gson instance and helpers stored at
 * construction are forwarded unchanged.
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

public class OptimizedTileTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedTileTypeAdapter(Gson gson,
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
        // A null tile becomes a JSON null. A non-Tile value fails the cast.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((Tile)value).toJson$638(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token is skipped so the next read begins after it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The no-argument Tile is populated in place by fromJson$638 and then returned.
        Tile tile = new Tile();

        tile.fromJson$638(gson, in, optimizedJsonReader);

        return tile;
    }
}
