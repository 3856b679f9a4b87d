/*
 * Converts SchedulerModule_ProvidesMainThreadSchedulerFactory objects to and from JSON for Gson,
 * handing the field-level work to the object's own toJson and fromJson methods. The constructor
 * keeps a Gson instance plus a b and a d. Each write or read passes the Gson and the matching one
 * of those two along unchanged, so one adapter can serve any number of calls. JSON null and Java
 * null are mapped onto each other before any delegation, so the delegated methods only ever see a
 * real object or a non-null token.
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

public class OptimizedSchedulerModule_ProvidesMainThreadSchedulerFactoryTypeAdapter extends TypeAdapter implements f
{
    /**
     * Handed to fromJson on every read; it is not replaced after construction.
     */
    private b    optimizedJsonReader;
    /**
     * Handed to toJson on every write.
     */
    private d    optimizedJsonWriter;
    /**
     * Passed unchanged to both toJson and fromJson.
     */
    private Gson gson;


    public OptimizedSchedulerModule_ProvidesMainThreadSchedulerFactoryTypeAdapter(Gson gson,
                                                                                  b    optimizedJsonReader,
                                                                                  d    optimizedJsonWriter)
    {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedJsonReader;
        this.optimizedJsonWriter  = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null value becomes a JSON null literal instead of reaching the cast below.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast throws ClassCastException if any other type is passed in.
        SchedulerModule_ProvidesMainThreadSchedulerFactory schedulerModule_providesMainThreadSchedulerFactory = (SchedulerModule_ProvidesMainThreadSchedulerFactory)object;
        schedulerModule_providesMainThreadSchedulerFactory.toJson(gson, jsonWriter, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Null tokens must be consumed with skipValue; otherwise the reader stays on them and the
        // caller's next read fails.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A fresh instance is created for each read, and fromJson fills it in from the current
        // JSON value.
        com.google.firebase.inappmessaging.internal.injection.modules.SchedulerModule_ProvidesMainThreadSchedulerFactory schedulerModule_providesMainThreadSchedulerFactory = new SchedulerModule_ProvidesMainThreadSchedulerFactory();
        schedulerModule_providesMainThreadSchedulerFactory.fromJson(gson, in, optimizedJsonReader);
        return schedulerModule_providesMainThreadSchedulerFactory;
    }
}
