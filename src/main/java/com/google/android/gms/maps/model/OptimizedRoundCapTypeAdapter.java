/*
 * Reads and writes RoundCap for Gson. Non-null values go to RoundCap's toJson$626 and
 * fromJson$626, which wrap the inherited Cap field handling in a JSON object. JSON null is handled
 * here, and the stored Gson and helpers are forwarded unchanged.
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

public class OptimizedRoundCapTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedRoundCapTypeAdapter(Gson gson,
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
        // Null is written as a JSON null literal. A non-RoundCap value fails the cast.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((RoundCap)value).toJson$626(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token is consumed so the reader stays aligned for what follows.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // This instance is constructed with the fixed Cap value 2, then filled by fromJson$626
        // before it is returned.
        RoundCap roundCap = new RoundCap();

        roundCap.fromJson$626(gson, in, optimizedJsonReader);

        return roundCap;
    }
}
