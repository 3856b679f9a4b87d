/*
 * Reads and writes ComponentRuntime as JSON by forwarding to the object's toJson$696 and
 * fromJson$696 methods. The constructor fixes the Gson and helper instances used on every non-null
 * call; write maps null to a JSON null, and read maps a JSON null back to null.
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

public class OptimizedComponentRuntimeTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedComponentRuntimeTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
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

        ((ComponentRuntime)object).toJson$696(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Each non-null read builds a separate ComponentRuntime with the no-argument constructor
        // before fromJson$696 fills it, so no instance is shared between reads.
        ComponentRuntime object = new ComponentRuntime();
        object.fromJson$696(gson, in, optimizedJsonReader);
        return object;
    }
}
