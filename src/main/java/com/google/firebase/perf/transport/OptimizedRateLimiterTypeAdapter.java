/*
 * Gives Gson JSON reading and writing for RateLimiter objects. JSON null is handled here, and any
 * other value goes to RateLimiter.toJson or RateLimiter.fromJson along with the stored Gson
 * instance and helper objects.
 */
package com.google.firebase.perf.transport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRateLimiterTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedRateLimiterTypeAdapter(Gson gson,
                                           b    optimizedJsonReader,
                                           d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter out, Object value) throws IOException
    {
        // RateLimiter.toJson is reached only for non-null values, which the cast requires to be
        // RateLimiter instances.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((RateLimiter)value).toJson(gson,
                                        out,
                                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // The null token is consumed with skipValue and null is returned without constructing a
        // RateLimiter.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Starts from the no-argument constructor, and fromJson then sets fields from the JSON
            // that follows.
            RateLimiter rateLimiter = new RateLimiter();

            rateLimiter.fromJson(gson,
                             in,
                             optimizedJsonReader);
            return rateLimiter;
        }
    }
}
