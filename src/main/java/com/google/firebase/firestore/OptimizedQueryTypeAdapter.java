/*
 * Lets Gson read and write Query objects by delegating to two methods on Query. write casts a
 * non-null value and calls toJson$2352 with gson, the stream and optimizedJsonWriter. read makes
 * an empty Query and calls fromJson$2352 with gson, the stream and optimizedJsonReader. A JSON
 * null token and a null reference stand in for each other.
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

public class OptimizedQueryTypeAdapter

extends      TypeAdapter

implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedQueryTypeAdapter(Gson gson,
                                     b    optimizedJsonReader,
                                     d    optimizedJsonWriter)
    {
        // The constructor stores its arguments unchecked; no other code in the adapter assigns
        // these fields.
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // On null, out.nullValue() runs and the Query methods are never reached.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((Query)value).toJson$2352(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JsonToken.NULL from in.peek() gives null. Otherwise a fresh Query is built and filled.
        if (in.peek() == JsonToken.NULL)
        {
            // Skipping the token moves the reader past the null, so the caller can go on reading
            // the rest of the document.
            in.skipValue();

            return null;
        }
        else
        {
            // The new Query is filled in place by fromJson$2352 and then returned.
            Query query = new Query();
            query.fromJson$2352(gson, in, optimizedJsonReader);
            return query;
        }
    }
}
