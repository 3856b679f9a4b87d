/*
 * Reads and writes StreetViewPanoramaLocation for Gson by delegating the body to the location's
 * toJson$14 and fromJson$14 methods. The only case decided here is JSON null. The Gson instance
 * and helpers saved at construction are passed along on each call.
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

public class OptimizedStreetViewPanoramaLocationTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedStreetViewPanoramaLocationTypeAdapter(Gson gson,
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
        // A null location becomes a JSON null instead of an object. A value of another type fails
        // the cast with ClassCastException.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((StreetViewPanoramaLocation)value).toJson$14(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token is consumed with skipValue, so the stream stays aligned for the caller's
        // next read.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The new location is populated in place by fromJson$14 and returned as the result.
        StreetViewPanoramaLocation panoramaLocation = new StreetViewPanoramaLocation();

        panoramaLocation.fromJson$14(gson, in, optimizedJsonReader);

        return panoramaLocation;
    }
}
