/*
 * Lets Gson read and write PolylineOptions by delegating the object body to toJson$2343 and
 * fromJson$2343. The adapter itself decides only the JSON null case, in both directions.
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

public class OptimizedPolylineOptionsTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    /**
     * Kept from construction for the adapter's lifetime and passed unchanged into fromJson$2343.
     */
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedPolylineOptionsTypeAdapter(Gson gson,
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
        // A null value is written as a JSON null. A value of another type fails the
        // PolylineOptions cast with ClassCastException.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((PolylineOptions)value).toJson$2343(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Consuming the null with skipValue keeps the reader in step with the surrounding JSON.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A new PolylineOptions from the no-argument constructor is filled in place by
        // fromJson$2343 and then returned.
        PolylineOptions polylineOptions = new PolylineOptions();

        polylineOptions.fromJson$2343(gson, in, optimizedJsonReader);

        return polylineOptions;
    }
}
