/*
 * Converts UnavailableAnalyticsEventLogger instances to and from JSON for Gson by calling the
 * instance's own toJson and fromJson. The Gson instance and the optimizedJsonReader and
 * optimizedJsonWriter helpers are taken in once by the constructor and forwarded with each call. A
 * null value becomes JSON null when written, and a JSON null is read as null.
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

public class OptimizedUnavailableAnalyticsEventLoggerTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedUnavailableAnalyticsEventLoggerTypeAdapter(Gson gson,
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
        // Null is emitted as JSON null before the cast. A non-null object that is not an
        // UnavailableAnalyticsEventLogger makes the cast throw ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((UnavailableAnalyticsEventLogger)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // The null must be consumed so the stream moves on to the caller's next value.
            jsonReader.nextNull();
            return null;
        }

        // Constructed empty, then populated in place by fromJson.
        UnavailableAnalyticsEventLogger unavailableAnalyticsEventLogger =
            new UnavailableAnalyticsEventLogger();

        unavailableAnalyticsEventLogger.fromJson(gson,
                                                 jsonReader,
                                                 optimizedJsonReader);
        return unavailableAnalyticsEventLogger;
    }
}
