/*
 * Adapts zzz for Gson: each direction first handles JSON null locally and otherwise passes the
 * stream, the shared Gson and the matching helper to zzz's own toJson$1961 or fromJson$1961.
 */
package com.google.firebase.auth.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedzzzTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    /**
     * Used only by read, while optimizedJsonWriter is used only by write.
     */
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedzzzTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            out.nullValue();
            return;
        }

        ((zzz)object).toJson$1961(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A fresh zzz is created on each read through its no-argument constructor, so reads never
        // share or reuse an instance.
        zzz object = new zzz();
        object.fromJson$1961(gson, in, optimizedJsonReader);
        return object;
    }
}
