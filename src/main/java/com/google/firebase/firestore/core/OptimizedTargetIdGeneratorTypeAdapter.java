/*
 * Gson adapter for TargetIdGenerator that passes each non-null value to the generator's own toJson
 * and fromJson. The Gson instance lets those methods reach adapters for nested values. A Java null
 * and a JSON null convert directly to each other without touching the generator.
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

public class OptimizedTargetIdGeneratorTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Used only by write, which passes it to TargetIdGenerator.toJson.
     */
    private d    optimizedJsonWriter;


    public OptimizedTargetIdGeneratorTypeAdapter(Gson gson,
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
        TargetIdGenerator targetIdGenerator = (TargetIdGenerator)object;
        targetIdGenerator.toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // peek only inspects the next token, so on the non-null path fromJson still sees the whole
        // value.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Restored state depends entirely on what fromJson reads; fields it does not set keep
            // their constructor defaults.
            TargetIdGenerator targetIdGenerator = new TargetIdGenerator();
            targetIdGenerator.fromJson(gson, in, optimizedJsonReader);
            return targetIdGenerator;
        }
    }
}
