/*
 * Serialises Query objects for Gson by handing the stream to the Query's own toJson and fromJson
 * methods, along with the reader or writer helper given at construction. A Java null is written as
 * a JSON null, and a JSON null is read back as null.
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

public class OptimizedQueryTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Kept only to be passed through to Query.toJson and Query.fromJson; this class never calls it
     * directly.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedQueryTypeAdapter(Gson gson,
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
        // Any value other than a Query or null fails here with ClassCastException.
        Query query = (Query)object;
        query.toJson(gson, out, optimizedJsonWriter);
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
            // A blank Query from the no-argument constructor is filled in place by fromJson and
            // returned.
            Query query = new Query();
            query.fromJson(gson, in, optimizedJsonReader);
            return query;
        }
    }
}
