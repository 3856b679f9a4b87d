/*
 * Gson adapter for View that writes a View through View.toJson and reads one by filling a new
 * instance with View.fromJson. The Gson instance and the helpers from the constructor are passed
 * through on every call, and nulls are converted directly in both directions.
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

public class OptimizedViewTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedViewTypeAdapter(Gson gson,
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
        // A non-View value fails this cast with ClassCastException.
        View view = (View)object;
        view.toJson(gson, out, optimizedJsonWriter);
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
            // A blank View is created and fromJson fills it in place.
            View view = new View();
            view.fromJson(gson, in, optimizedJsonReader);
            return view;
        }
    }
}
