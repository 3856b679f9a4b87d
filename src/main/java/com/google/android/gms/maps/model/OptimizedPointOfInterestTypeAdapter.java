/*
 * Converts PointOfInterest values to and from JSON for Gson. It handles only JSON null itself and
 * leaves the field work to the object's own toJson$2124 and fromJson$2124. The Gson instance and
 * both helpers given to the constructor are passed on unchanged.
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

public class OptimizedPointOfInterestTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedPointOfInterestTypeAdapter(Gson gson,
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
        // A null value is written as a JSON null literal, so toJson$2124 never sees null. A
        // non-null value that is not a PointOfInterest fails the cast with ClassCastException.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((PointOfInterest)value).toJson$2124(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null token, so the stream is positioned at the next value when
        // this returns.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        PointOfInterest pointOfInterest = new PointOfInterest();

        pointOfInterest.fromJson$2124(gson, in, optimizedJsonReader);

        return pointOfInterest;
    }
}
