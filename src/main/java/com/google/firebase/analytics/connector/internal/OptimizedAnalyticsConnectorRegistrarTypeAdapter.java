/*
 * Serializes and deserializes AnalyticsConnectorRegistrar for Gson by calling the object's
 * toJson$629 and fromJson$629. The adapter keeps only the Gson instance and the reader and writer
 * helpers it was built with. Every call reuses them, so one adapter can serve many reads and
 * writes.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAnalyticsConnectorRegistrarTypeAdapter
extends TypeAdapter
implements f
{
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedAnalyticsConnectorRegistrarTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * write expects an AnalyticsConnectorRegistrar or null, and because the signature takes
     * Object, a wrong type shows up only at the cast.
     */
    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            AnalyticsConnectorRegistrar analyticsConnectorRegistrar = (AnalyticsConnectorRegistrar)object;
            analyticsConnectorRegistrar.toJson$629(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // The null token is consumed before returning, so the stream stays aligned for the value
        // that follows it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            AnalyticsConnectorRegistrar analyticsConnectorRegistrar = new AnalyticsConnectorRegistrar();
            analyticsConnectorRegistrar.fromJson$629(gson, in, optimizedJsonReader);
            return analyticsConnectorRegistrar;
        }
    }
}
