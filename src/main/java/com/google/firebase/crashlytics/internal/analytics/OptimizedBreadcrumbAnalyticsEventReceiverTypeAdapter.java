/*
 * Handles JSON conversion of BreadcrumbAnalyticsEventReceiver for Gson, with the receiver itself
 * writing and reading its fields through toJson and fromJson. The constructor captures the Gson
 * instance and the optimizedJsonReader and optimizedJsonWriter helpers, and write and read forward
 * them on every call. Null references are written as JSON null, and JSON null is returned as null
 * without constructing a receiver.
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

public class OptimizedBreadcrumbAnalyticsEventReceiverTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedBreadcrumbAnalyticsEventReceiverTypeAdapter(Gson gson,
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
        // Writing null directly avoids the cast and method call below. Any non-null object must be
        // a BreadcrumbAnalyticsEventReceiver, or ClassCastException is thrown.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((BreadcrumbAnalyticsEventReceiver)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // The null token is consumed; otherwise the caller's next read would face it again.
            jsonReader.nextNull();
            return null;
        }

        // Built with the no-argument constructor, so that constructor must be accessible from this
        // package.
        BreadcrumbAnalyticsEventReceiver breadcrumbAnalyticsEventReceiver =
            new BreadcrumbAnalyticsEventReceiver();

        breadcrumbAnalyticsEventReceiver.fromJson(gson,
                                                  jsonReader,
                                                  optimizedJsonReader);
        return breadcrumbAnalyticsEventReceiver;
    }
}
