/*
 * Reads and writes SystemClock_Factory values for Gson. The adapter handles only JSON null itself.
 * For anything else, write casts the object and calls its toJson$1983, while read creates a
 * SystemClock_Factory with the no-argument constructor and lets fromJson$1983 fill it.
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

public class OptimizedSystemClock_FactoryTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * These three references come from the constructor and are forwarded as they are to the
     * instance methods on each call.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedSystemClock_FactoryTypeAdapter(Gson gson,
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
        // Null is written as JSON null; a non-null object of any type other than
        // SystemClock_Factory would fail the cast with ClassCastException.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((SystemClock_Factory)object).toJson$1983(gson,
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
            // Consuming the null token keeps the reader in step with the stream before returning
            // null.
            in.nextNull();
            return null;
        }

        SystemClock_Factory systemClock_Factory = new SystemClock_Factory();

        systemClock_Factory.fromJson$1983(gson,
                                          in,
                                          optimizedJsonReader);

        return systemClock_Factory;
    }
}
