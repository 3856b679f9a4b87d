/*
 * Gson adapter for StreetViewSource. It writes and reads JSON null here and hands non-null values
 * to the source's toJson$1606 and fromJson$1606. The Gson instance and both helpers stored at
 * construction are passed to those methods unchanged.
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

public class OptimizedStreetViewSourceTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedStreetViewSourceTypeAdapter(Gson gson,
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
        // A null source is written as a JSON null literal. A value that is not a StreetViewSource
        // fails the cast with ClassCastException.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((StreetViewSource)value).toJson$1606(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Consuming the null keeps the reader positioned for the following value.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The freshly built source is filled in place by fromJson$1606, and that same instance is
        // returned.
        StreetViewSource streetViewSource = new StreetViewSource();

        streetViewSource.fromJson$1606(gson, in, optimizedJsonReader);

        return streetViewSource;
    }
}
