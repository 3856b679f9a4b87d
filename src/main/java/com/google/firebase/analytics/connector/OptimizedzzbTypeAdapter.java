/*
 * Gson adapter for zzb: a null value is written or read as a JSON null, and any other value goes
 * through zzb's toJson$1099 or fromJson$1099 with the stored Gson and helper objects. For zzb
 * those methods write an empty object and skip every field on input, so a round trip yields a new
 * zzb rather than the same instance.
 */
package com.google.firebase.analytics.connector;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedzzbTypeAdapter
extends TypeAdapter
implements f
{
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedzzbTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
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
        }
        else
        {
            zzb analyticsEventHandler = (zzb)object;
            analyticsEventHandler.toJson$1099(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Each non-null read creates a separate zzb, not the shared zzb.zza instance.
            zzb analyticsEventHandler = new zzb();
            analyticsEventHandler.fromJson$1099(gson, in, optimizedJsonReader);
            return analyticsEventHandler;
        }
    }
}
