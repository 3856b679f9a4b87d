/*
 * Reads and writes LogWrapper objects as JSON for Gson. JSON null is handled here, and everything
 * else goes to LogWrapper's own toJson and fromJson, which receive the Gson instance and the
 * stored reader or writer helper.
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

public class OptimizedLogWrapperTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedLogWrapperTypeAdapter(Gson gson,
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
        // Only null is handled here. A non-null value that is not a LogWrapper fails at the cast
        // with ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((LogWrapper)value).toJson(gson,
                                       out,
                                       optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // Checking with peek leaves the stream untouched, and skipValue then consumes the null
        // token so the caller's next read starts after it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Starts from the no-argument constructor's blank state, and fromJson then sets fields
            // from the JSON that follows.
            LogWrapper logWrapper = new LogWrapper();
            logWrapper.fromJson(gson,
                                in,
                                optimizedJsonReader);
            return logWrapper;
        }
    }
}
