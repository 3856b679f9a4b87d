/*
 * Gson adapter for Target that checks for null itself and otherwise delegates to Target.toJson and
 * Target.fromJson. The Gson instance and the reader and writer helpers passed to the constructor
 * are stored and handed to those methods unchanged on every call.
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

public class OptimizedTargetTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedTargetTypeAdapter(Gson gson,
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
        // Handling null here keeps Target.toJson from being called with no receiver.
        if (object == null)
        {
            out.nullValue();
            return;
        }
        Target target = (Target)object;
        target.toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // skipValue consumes the null token so the enclosing reader moves on to the next
            // entry.
            in.skipValue();
            return null;
        }
        else
        {
            // The instance comes from the no-argument constructor and is populated by fromJson.
            Target target = new Target();
            target.fromJson(gson, in, optimizedJsonReader);
            return target;
        }
    }
}
