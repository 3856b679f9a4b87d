/*
 * Bridges Gson and CrashlyticsOriginAnalyticsEventLogger by delegating writes to the logger's
 * toJson and reads to its fromJson. The Gson instance and the optimizedJsonWriter and
 * optimizedJsonReader given to the constructor are kept in fields and handed on unchanged. A null
 * object is written as JSON null. A JSON null token is consumed and returned as null, so no logger
 * is created for it.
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

public class OptimizedCrashlyticsOriginAnalyticsEventLoggerTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCrashlyticsOriginAnalyticsEventLoggerTypeAdapter(Gson gson,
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
        // Null short-circuits to JSON null. Any other value is cast to
        // CrashlyticsOriginAnalyticsEventLogger, and a mismatched type throws ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((CrashlyticsOriginAnalyticsEventLogger)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consuming the null advances the reader so the next value lines up correctly.
            jsonReader.nextNull();
            return null;
        }

        // An empty logger from the no-argument constructor receives its state from fromJson.
        CrashlyticsOriginAnalyticsEventLogger crashlyticsOriginAnalyticsEventLogger =
            new CrashlyticsOriginAnalyticsEventLogger();

        crashlyticsOriginAnalyticsEventLogger.fromJson(gson,
                                                       jsonReader,
                                                       optimizedJsonReader);
        return crashlyticsOriginAnalyticsEventLogger;
    }
}
