/*
 * Converts CrashlyticsAnalyticsListener objects to and from JSON for Gson by delegating to the
 * listener's own toJson and fromJson methods. It passes along the Gson instance and the matching
 * reader or writer helper stored at construction. The three fields are set once in the constructor
 * and only read afterwards. JSON null and a null object map onto each other without creating or
 * touching any listener instance.
 */
package com.google.firebase.crashlytics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCrashlyticsAnalyticsListenerTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCrashlyticsAnalyticsListenerTypeAdapter(Gson gson,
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
        // A null object goes out as JSON null. Any non-null object that is not a
        // CrashlyticsAnalyticsListener makes the cast below throw ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((CrashlyticsAnalyticsListener)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // The null token is consumed so that the next read from the surrounding structure
            // starts after it.
            jsonReader.nextNull();
            return null;
        }

        // Created through the no-argument constructor and then filled in by fromJson from the
        // current JSON value.
        CrashlyticsAnalyticsListener crashlyticsAnalyticsListener =
            new CrashlyticsAnalyticsListener();

        crashlyticsAnalyticsListener.fromJson(gson,
                                              jsonReader,
                                              optimizedJsonReader);
        return crashlyticsAnalyticsListener;
    }
}
