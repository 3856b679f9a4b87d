/*
 * Converts ComponentRuntime$$Lambda$5 to and from JSON through Gson, with the field handling done
 * by the class's own toJson$2134 and fromJson$2134. The adapter adds only null handling and object
 * creation around those calls.
 */
package com.google.firebase.components;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedComponentRuntime$$Lambda$5TypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedComponentRuntime$$Lambda$5TypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // Emitting nullValue keeps the output well formed when a null reference is written, and
        // avoids calling toJson$2134 on null.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        ((ComponentRuntime$$Lambda$5)object).toJson$2134(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The target needs a no-argument constructor reachable from this package; fromJson$2134
        // then fills the empty object in place.
        ComponentRuntime$$Lambda$5 object = new ComponentRuntime$$Lambda$5();
        object.fromJson$2134(gson, in, optimizedJsonReader);
        return object;
    }
}
