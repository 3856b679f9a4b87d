/*
 * Gives Gson a way to serialize and deserialize
 * TransportClientModule_ProvidesMetricsLoggerClientFactory objects, with the object's own toJson
 * and fromJson doing the per-field work. Construction fixes the Gson, b and d this adapter
 * forwards. Writes pass the Gson and the d, and reads pass the Gson and the b. The adapter itself
 * deals only with null, writing JSON null for a null object and returning Java null for a JSON
 * null token.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTransportClientModule_ProvidesMetricsLoggerClientFactoryTypeAdapter extends TypeAdapter implements f
{
    /**
     * Stored once and passed to fromJson on each read.
     */
    private b    optimizedJsonReader;
    /**
     * Stored once and passed to toJson on each write.
     */
    private d    optimizedJsonWriter;
    private Gson gson;


    public OptimizedTransportClientModule_ProvidesMetricsLoggerClientFactoryTypeAdapter(Gson gson,
                                                                                        b    optimizedJsonReader,
                                                                                        d    optimizedJsonWriter)
    {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedJsonReader;
        this.optimizedJsonWriter  = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null object produces a JSON null literal and returns early, so the delegated toJson
        // always gets a non-null receiver.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast fails with ClassCastException if an object of another type is passed.
        TransportClientModule_ProvidesMetricsLoggerClientFactory transportClientModule_providesMetricsLoggerClientFactory = (TransportClientModule_ProvidesMetricsLoggerClientFactory)object;
        transportClientModule_providesMetricsLoggerClientFactory.toJson(gson, jsonWriter, optimizedJsonWriter);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader in) throws IOException
    {
        // A null token has to be consumed via skipValue; just returning would leave it unread and
        // break the caller's next read.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Created with the no-argument constructor; fromJson then reads the current JSON value
        // into it before it is returned.
        TransportClientModule_ProvidesMetricsLoggerClientFactory transportClientModule_providesMetricsLoggerClientFactory = new TransportClientModule_ProvidesMetricsLoggerClientFactory();
        transportClientModule_providesMetricsLoggerClientFactory.fromJson(gson, in, optimizedJsonReader);
        return transportClientModule_providesMetricsLoggerClientFactory;
    }
}
