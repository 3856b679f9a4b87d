/*
 * Converts zzf to and from JSON for Gson. A null value is written as null, and otherwise
 * toJson$2085 and fromJson$2085 on the zzf object do the work with the stored Gson instance and
 * helpers.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedzzfTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * The three fields are assigned once in the constructor and never changed afterwards by this
     * class.
     */
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedzzfTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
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
            // Only the writer helper is needed on this path; the reader helper is used solely by
            // read.
            zzf connectorUserInfo = (zzf)object;
            connectorUserInfo.toJson$2085(gson, out, optimizedJsonWriter);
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
            zzf connectorUserInfo = new zzf();
            connectorUserInfo.fromJson$2085(gson, in, optimizedJsonReader);
            return connectorUserInfo;
        }
    }
}
