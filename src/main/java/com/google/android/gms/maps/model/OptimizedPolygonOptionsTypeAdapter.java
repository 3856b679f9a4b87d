/*
 * Serializes PolygonOptions through its own toJson$127 and fromJson$127 methods, adding only null
 * handling around them. The three values stored by the constructor are shared by both directions
 * and are forwarded on each call.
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

public class OptimizedPolygonOptionsTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedPolygonOptionsTypeAdapter(Gson gson,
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
        // Null becomes a JSON null. Any other value must be a PolygonOptions, or the cast throws
        // ClassCastException.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((PolygonOptions)value).toJson$127(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token is skipped rather than left in place; otherwise the next read would start
        // on it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The instance built here is the one returned, after fromJson$127 has filled it in place
        // from the stream.
        PolygonOptions polygonOptions = new PolygonOptions();

        polygonOptions.fromJson$127(gson, in, optimizedJsonReader);

        return polygonOptions;
    }
}
