/*
 * Reads and writes Logger objects as JSON for Gson, with Logger itself doing the field work in
 * toJson and fromJson. The Gson instance and the optimizedJsonReader and optimizedJsonWriter
 * helpers come in through the constructor and are passed on with every call. Null objects are
 * written as JSON null, and JSON null is read back as null.
 */
package com.google.firebase.crashlytics.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedLoggerTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedLoggerTypeAdapter(Gson gson,
                                      b    optimizedJsonReader,
                                      d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Handles null here because the cast and toJson call below need a real Logger instance.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((Logger)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consumes the null so the stream position moves past it.
            jsonReader.nextNull();
            return null;
        }

        // A new Logger is filled in place by fromJson.
        Logger logger =
            new Logger();

        logger.fromJson(gson,
                        jsonReader,
                        optimizedJsonReader);
        return logger;
    }
}
