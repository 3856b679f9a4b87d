/*
 * Converts AndroidLogger objects to and from JSON through Gson's TypeAdapter interface. The
 * adapter handles JSON null itself. It hands any other value to the object's own toJson or
 * fromJson, passing along the Gson instance and the helper reader or writer it was built with.
 */
package com.google.firebase.perf.logging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAndroidLoggerTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAndroidLoggerTypeAdapter(Gson gson,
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
        // Null becomes a JSON null. Any other value is cast to AndroidLogger, so a value of
        // another type throws ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((AndroidLogger)value).toJson(gson,
                                          out,
                                          optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // peek does not consume the token, so skipValue is needed to move the reader past the
            // null before returning.
            in.skipValue();
            return null;
        }
        else
        {
            AndroidLogger androidLogger = new AndroidLogger();
            androidLogger.fromJson(gson,
                              in,
                              optimizedJsonReader);
            return androidLogger;
        }
    }
}
