/*
 * Gson adapter for SyncEngine that delegates reading and writing to SyncEngine.fromJson and
 * SyncEngine.toJson, passing along the stored Gson and helper objects. Before delegating, write
 * turns null into a JSON null and read turns a JSON null token into null.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedSyncEngineTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedSyncEngineTypeAdapter(Gson gson,
                                          b    optimizedJsonReader,
                                          d    optimizedJsonWriter)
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
        // A cast failure here means the adapter was registered for, or called with, a type other
        // than SyncEngine.
        SyncEngine syncEngine = (SyncEngine)object;
        syncEngine.toJson(gson, out, optimizedJsonWriter);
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
            // The engine is created empty and fromJson fills it in, so any state not present in
            // the JSON keeps the value the no-argument constructor gives it.
            SyncEngine syncEngine = new SyncEngine();
            syncEngine.fromJson(gson, in, optimizedJsonReader);
            return syncEngine;
        }
    }
}
