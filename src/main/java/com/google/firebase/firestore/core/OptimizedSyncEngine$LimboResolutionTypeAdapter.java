/*
 * Gson adapter for the nested SyncEngine.LimboResolution class that delegates both directions to
 * the instance's own toJson and fromJson methods. The Gson instance and the two helpers are stored
 * at construction and passed through unchanged on each call. A JSON null maps to a Java null and
 * back, and any other JSON value must be an object that fromJson can parse.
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

public class      OptimizedSyncEngine$LimboResolutionTypeAdapter
extends           TypeAdapter
implements        f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedSyncEngine$LimboResolutionTypeAdapter(Gson gson,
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
        // The nested type is named SyncEngine.LimboResolution in source, while the '$' form
        // appears only in this adapter's class name.
        SyncEngine.LimboResolution limboResolution = (SyncEngine.LimboResolution)object;
        limboResolution.toJson(gson, out, optimizedJsonWriter);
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
            // Needs an accessible no-argument constructor on the nested class; its fields are then
            // set by fromJson.
            SyncEngine.LimboResolution limboResolution = new SyncEngine.LimboResolution();
            limboResolution.fromJson(gson, in, optimizedJsonReader);
            return limboResolution;
        }
    }
}
