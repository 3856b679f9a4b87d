/*
 * Converts LoadBundleTaskProgress objects to and from JSON as a Gson TypeAdapter and leaves the
 * field-level work to the object itself. write forwards gson, the output stream and
 * optimizedJsonWriter to the value's toJson$944. read builds an empty instance and forwards gson,
 * the input stream and optimizedJsonReader to its fromJson$944. Java null and JSON null map to
 * each other in both directions.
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

public class OptimizedLoadBundleTaskProgressTypeAdapter

extends      TypeAdapter

implements   f
{
    /**
     * The adapter never reads this itself; it is passed unchanged to toJson$944 and fromJson$944.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedLoadBundleTaskProgressTypeAdapter(Gson gson,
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
        // A null value never reaches toJson$944; the branch calls out.nullValue() instead.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((LoadBundleTaskProgress)value).toJson$944(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Only a JsonToken.NULL result from in.peek() gives null back. Any other token makes a new
        // object for fromJson$944 to fill.
        if (in.peek() == JsonToken.NULL)
        {
            // Consumes the null token, so the reader is past this value before null is returned.
            in.skipValue();

            return null;
        }
        else
        {
            LoadBundleTaskProgress progress = new LoadBundleTaskProgress();
            progress.fromJson$944(gson, in, optimizedJsonReader);
            return progress;
        }
    }
}
