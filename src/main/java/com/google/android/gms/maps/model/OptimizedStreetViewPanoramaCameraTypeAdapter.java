/*
 * Converts StreetViewPanoramaCamera objects for Gson. The object body goes to the camera's
 * toJson$2468 and fromJson$2468 methods, and only JSON null is decided here. The constructor's
 * Gson instance and helpers are kept and passed through unchanged.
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

public class OptimizedStreetViewPanoramaCameraTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedStreetViewPanoramaCameraTypeAdapter(Gson gson,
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
        // Null is emitted as a JSON null, so toJson$2468 is only called on a real object. A value
        // of another type fails the StreetViewPanoramaCamera cast.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((StreetViewPanoramaCamera)value).toJson$2468(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token must be consumed before returning, or the reader would stay on it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A default-constructed camera is populated by fromJson$2468 and is itself the result.
        StreetViewPanoramaCamera panoramaCamera = new StreetViewPanoramaCamera();

        panoramaCamera.fromJson$2468(gson, in, optimizedJsonReader);

        return panoramaCamera;
    }
}
