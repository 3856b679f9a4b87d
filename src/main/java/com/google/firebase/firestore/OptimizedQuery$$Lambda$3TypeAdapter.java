package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson TypeAdapter for Query$$Lambda$3. It hands the fields to toJson$1643 and fromJson$1643 on
 * the instance, with a different suffix from the Lambda$2 adapter.
 */
public class OptimizedQuery$$Lambda$3TypeAdapter

extends      TypeAdapter

implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedQuery$$Lambda$3TypeAdapter(Gson gson,
                                               b    optimizedJsonReader,
                                               d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // A null value leads to out.nullValue(); any other value is cast, so the wrong type would throw
        // ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((Query$$Lambda$3)value).toJson$1643(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JsonToken.NULL reported by in.peek() ends the read with null. The object is only built
        // for other tokens.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();

            return null;
        }
        else
        {
            // A fresh instance is filled by fromJson$1643. No existing object is reused.
            Query$$Lambda$3 value = new Query$$Lambda$3();
            value.fromJson$1643(gson, in, optimizedJsonReader);
            return value;
        }
    }
}
