/*
 * Gson adapter for zzs. It handles JSON null itself and passes non-null values to zzs's own
 * toJson$2400 and fromJson$2400. The Gson instance and the two helpers saved by the constructor
 * are forwarded on every call.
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

public class OptimizedzzsTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedzzsTypeAdapter(Gson gson,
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
        // A null value becomes a JSON null. A value that is not a zzs throws ClassCastException at
        // the cast.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((zzs)value).toJson$2400(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token must be consumed here, or the next read would start on it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A new zzs is filled in place by fromJson$2400 and returned as the result.
        zzs model = new zzs();

        model.fromJson$2400(gson, in, optimizedJsonReader);

        return model;
    }
}
