/*
 * Gson adapter for StreetViewPanoramaLink. It handles JSON null and leaves the object's fields to
 * toJson$320 and fromJson$320. Both directions use the Gson instance and helpers stored by the
 * constructor, which are forwarded unchanged.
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

public class OptimizedStreetViewPanoramaLinkTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedStreetViewPanoramaLinkTypeAdapter(Gson gson,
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
        // A null value is written as a JSON null literal. Any non-null value must be a
        // StreetViewPanoramaLink, or ClassCastException is thrown.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((StreetViewPanoramaLink)value).toJson$320(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null, so the reader continues at the following value.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The link built here is filled in place by fromJson$320, and that same instance is
        // returned.
        StreetViewPanoramaLink panoramaLink = new StreetViewPanoramaLink();

        panoramaLink.fromJson$320(gson, in, optimizedJsonReader);

        return panoramaLink;
    }
}
