/*
 * Serializes and deserializes BlockingAnalyticsEventLogger for Gson by handing each object to its
 * own toJson or fromJson. Along with each object, the adapter passes the Gson instance and the
 * optimizedJsonWriter or optimizedJsonReader it received at construction. Its fields are assigned
 * only in the constructor. Null maps to JSON null on output, and JSON null maps to null on input.
 */
package com.google.firebase.crashlytics.internal.analytics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBlockingAnalyticsEventLoggerTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedBlockingAnalyticsEventLoggerTypeAdapter(Gson gson,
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
        // Null is handled here because the else branch dereferences the object. A non-null value
        // of any other type fails the cast with ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((BlockingAnalyticsEventLogger)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Reads past the null token so the enclosing reader continues at the following value.
            jsonReader.nextNull();
            return null;
        }

        // Created empty, then populated by its own fromJson using optimizedJsonReader.
        BlockingAnalyticsEventLogger blockingAnalyticsEventLogger =
            new BlockingAnalyticsEventLogger();

        blockingAnalyticsEventLogger.fromJson(gson,
                                              jsonReader,
                                              optimizedJsonReader);
        return blockingAnalyticsEventLogger;
    }
}
