/*
 * Gson adapter for ViewSnapshot that delegates to the snapshot's own toJson and fromJson methods,
 * passing the stored Gson and helper objects. Null handling happens here: write turns null into a
 * JSON null, and read turns a JSON null token into null. Any other input is cast to, or built as,
 * a ViewSnapshot.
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

public class OptimizedViewSnapshotTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedViewSnapshotTypeAdapter(Gson gson,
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
        // Throws ClassCastException for any non-null value that is not a ViewSnapshot.
        ViewSnapshot viewSnapshot = (ViewSnapshot)object;
        viewSnapshot.toJson(gson, out, optimizedJsonWriter);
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
            // Starts from the no-argument constructor; fromJson sets the fields found in the
            // input.
            ViewSnapshot viewSnapshot = new ViewSnapshot();
            viewSnapshot.fromJson(gson, in, optimizedJsonReader);
            return viewSnapshot;
        }
    }
}
