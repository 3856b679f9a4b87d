/*
 * Adapts SquareCap to Gson. Null is handled here, and every non-null value goes through
 * SquareCap's own toJson$725 and fromJson$725. The Gson instance and the two helpers stored at
 * construction are passed along on each call.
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

public class OptimizedSquareCapTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedSquareCapTypeAdapter(Gson gson,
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
        // A null value produces a JSON null. Any value that is not a SquareCap throws
        // ClassCastException at the cast.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((SquareCap)value).toJson$725(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null, so the next token read is the one after it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The new SquareCap is filled in place by fromJson$725, and that same object is returned.
        SquareCap squareCap = new SquareCap();

        squareCap.fromJson$725(gson, in, optimizedJsonReader);

        return squareCap;
    }
}
