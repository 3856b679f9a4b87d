/*
 * Gson adapter for AutoValue_RateLimit. Writing emits JSON null for a null reference and otherwise
 * lets the object write itself through toJson$338. Reading returns null for a JSON null; otherwise
 * it creates an AutoValue_RateLimit with its no-argument constructor, lets fromJson$338 fill it
 * from the stream and returns it.
 */
package com.google.firebase.inappmessaging.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAutoValue_RateLimitTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_RateLimitTypeAdapter(Gson gson,
                                                   b    optimizedJsonReader,
                                                   d    optimizedJsonWriter)
    {
        this.gson                   = gson;
        this.optimizedJsonReader    = optimizedJsonReader;
        this.optimizedJsonWriter    = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object)
    throws IOException
    {
        // Any non-null argument must be an AutoValue_RateLimit, or the cast below throws
        // ClassCastException.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((AutoValue_RateLimit)object).toJson$338(gson,
                                                     out,
                                                     optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in)
    throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // Skips past the null token so the caller's reader is positioned correctly after this
            // value.
            in.nextNull();
            return null;
        }

        AutoValue_RateLimit rateLimit = new AutoValue_RateLimit();

        rateLimit.fromJson$338(gson,
                               in,
                               optimizedJsonReader);

        return rateLimit;
    }
}
