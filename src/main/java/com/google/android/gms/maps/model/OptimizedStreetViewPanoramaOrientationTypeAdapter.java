/*
 * Serializes StreetViewPanoramaOrientation through its own toJson$677 and fromJson$677 methods and
 * handles JSON null itself. The Gson instance and the reader and writer helpers given to the
 * constructor are stored once and forwarded unchanged on each read or write.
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

public class OptimizedStreetViewPanoramaOrientationTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedStreetViewPanoramaOrientationTypeAdapter(Gson gson,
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
        // Writes a JSON null for a null value. Any other value must be a
        // StreetViewPanoramaOrientation, or the cast throws.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((StreetViewPanoramaOrientation)value).toJson$677(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null token, so the next read starts after it rather than on it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // This orientation from the no-argument constructor is filled in place by fromJson$677 and
        // then returned.
        StreetViewPanoramaOrientation panoramaOrientation = new StreetViewPanoramaOrientation();

        panoramaOrientation.fromJson$677(gson, in, optimizedJsonReader);

        return panoramaOrientation;
    }
}
