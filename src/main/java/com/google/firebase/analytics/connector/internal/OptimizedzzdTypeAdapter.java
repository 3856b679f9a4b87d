/*
 * Maps zzd values to JSON and back through zzd's own toJson$2084 and fromJson$2084 methods, adding
 * only null handling around them. The Gson instance and the two helper objects from the
 * constructor are handed to those methods on each call.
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

public class OptimizedzzdTypeAdapter
extends TypeAdapter
implements f
{
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedzzdTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // Null is handled here because calling toJson$2084 on a null reference would throw
        // NullPointerException.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            zzd connectorEventData = (zzd)object;
            connectorEventData.toJson$2084(gson, out, optimizedJsonWriter);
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
            // If fromJson$2084 throws, the IOException propagates and the partly filled object is
            // dropped.
            zzd connectorEventData = new zzd();
            connectorEventData.fromJson$2084(gson, in, optimizedJsonReader);
            return connectorEventData;
        }
    }
}
