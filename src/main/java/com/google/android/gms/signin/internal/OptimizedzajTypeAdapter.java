/*
 * Gson TypeAdapter for zaj: JSON null is handled here, and any other value is read or written by
 * zaj's own fromJson$1698 and toJson$1698. The Gson, b and d objects from the constructor are
 * stored and passed along on each call.
 */
package com.google.android.gms.signin.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedzajTypeAdapter extends TypeAdapter
    implements f
{

    public OptimizedzajTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonreader)
        throws IOException
    {
        // skipValue moves the reader past a JSON null, and null is returned in place of a new zaj.
        if(jsonreader.peek() == JsonToken.NULL)
        {
            jsonreader.skipValue();
            return null;
        }
        zaj result = new zaj();
        result.fromJson$1698(gson, jsonreader, optimizedJsonReader);
        return result;
    }

    @Override
    public void write(JsonWriter jsonwriter, Object obj)
        throws IOException
    {
        // A null object is written as JSON null, and toJson$1698 is not called.
        if(obj == null)
        {
            jsonwriter.nullValue();
            return;
        } else
        {
            // Any non-null object that is not a zaj fails this cast with ClassCastException.
            zaj value = (zaj)obj;
            value.toJson$1698(gson, jsonwriter, optimizedJsonWriter);
            return;
        }
    }

    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;
}
