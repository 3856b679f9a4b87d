/*
 * Converts RateLimiter.RateLimiterImpl objects to and from JSON for Gson. It answers JSON null
 * itself and passes any other value to the object's own toJson or fromJson. Those calls get the
 * Gson instance and the reader or writer helper held since construction.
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

public class OptimizedRateLimiter$RateLimiterImplTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedRateLimiter$RateLimiterImplTypeAdapter(Gson gson,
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
        // Null is written as JSON null. Other values are cast to RateLimiter.RateLimiterImpl, so a
        // value of another type throws ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((RateLimiter.RateLimiterImpl)value).toJson(gson,
                                       out,
                                       optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // Because peek does not consume, skipValue is needed to move past the null before
        // returning null.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Each read creates a new instance with the no-argument constructor for fromJson to
            // fill.
            RateLimiter.RateLimiterImpl rateLimiterImpl = new RateLimiter.RateLimiterImpl();

            rateLimiterImpl.fromJson(gson,
                             in,
                             optimizedJsonReader);
            return rateLimiterImpl;
        }
    }
}
