/*
 * Converts SystemClock objects to and from JSON for Gson. A JSON null maps to a Java null in both
 * directions, and any other value is handled by the SystemClock instance itself through its
 * toJson$1039 and fromJson$1039 methods.
 */
package com.google.firebase.inappmessaging.internal.time;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedSystemClockTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Set once by the constructor and passed unchanged into every toJson$1039 and fromJson$1039
     * call.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedSystemClockTypeAdapter(Gson gson,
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
        // A null object becomes the JSON null literal; any other non-null type than SystemClock
        // fails the cast below with ClassCastException.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((SystemClock)object).toJson$1039(gson,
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
            // The null token is consumed so the stream sits after it, and no SystemClock is built.
            in.nextNull();
            return null;
        }

        // Built empty first because fromJson$1039 is an instance method that fills this object
        // from the stream.
        SystemClock systemClock = new SystemClock();

        systemClock.fromJson$1039(gson,
                                  in,
                                  optimizedJsonReader);

        return systemClock;
    }
}
