/*
 * Lets Gson write and read AnalyticsConnectorImpl values by delegating to the object's toJson$1712
 * and fromJson$1712 methods. Writing starts from an existing instance, and reading starts from a
 * new one built with the no-argument constructor. A JSON null on either side maps to a Java null
 * without reaching those methods.
 */
package com.google.firebase.analytics.connector;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAnalyticsConnectorImplTypeAdapter
extends TypeAdapter
implements f
{
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    /**
     * All three arguments are stored as given and are not checked for null here.
     */
    public OptimizedAnalyticsConnectorImplTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            AnalyticsConnectorImpl analyticsConnectorImpl = (AnalyticsConnectorImpl)object;
            analyticsConnectorImpl.toJson$1712(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // On a JSON null the token is skipped and null is returned, so no AnalyticsConnectorImpl
        // is built for it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            AnalyticsConnectorImpl analyticsConnectorImpl = new AnalyticsConnectorImpl();
            analyticsConnectorImpl.fromJson$1712(gson, in, optimizedJsonReader);
            return analyticsConnectorImpl;
        }
    }
}
