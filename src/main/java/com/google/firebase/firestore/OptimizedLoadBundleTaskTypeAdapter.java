/*
 * Serializes LoadBundleTask values through a Gson TypeAdapter by delegating to methods on
 * LoadBundleTask. write hands gson, the stream and optimizedJsonWriter to the value's toJson$495.
 * read creates a LoadBundleTask with its no-argument constructor and lets fromJson$495 fill it
 * from the stream, using gson and optimizedJsonReader. A null value and a JSON null token
 * correspond to each other.
 */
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

public class OptimizedLoadBundleTaskTypeAdapter

extends      TypeAdapter

implements   f
{
    /**
     * Set once in the constructor and then only forwarded; the adapter's own logic never uses
     * these three fields beyond passing them on.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedLoadBundleTaskTypeAdapter(Gson gson,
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
        // On a null value, toJson$495 is skipped and out.nullValue() is called instead.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((LoadBundleTask)value).toJson$495(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JsonToken.NULL from in.peek() gives null. Every other token builds a fresh
        // LoadBundleTask.
        if (in.peek() == JsonToken.NULL)
        {
            // Advancing past the null token keeps the stream in step for whatever value comes
            // next.
            in.skipValue();

            return null;
        }
        else
        {
            // fromJson$495 fills this object in place, and read returns the same reference.
            LoadBundleTask task = new LoadBundleTask();
            task.fromJson$495(gson, in, optimizedJsonReader);
            return task;
        }
    }
}
