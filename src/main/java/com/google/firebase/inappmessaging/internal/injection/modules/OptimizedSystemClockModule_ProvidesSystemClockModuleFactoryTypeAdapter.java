/*
 * Maps SystemClockModule_ProvidesSystemClockModuleFactory objects to and from JSON by delegating
 * to the object's own toJson and fromJson. Construction stores a Gson plus a b for reading and a d
 * for writing; after that, the adapter only forwards them. Null is handled here on both paths: a
 * null object is written as JSON null, and a JSON null is read back as a Java null.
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

public class OptimizedSystemClockModule_ProvidesSystemClockModuleFactoryTypeAdapter extends TypeAdapter implements f
{
    /**
     * Only read uses this field; write never touches it.
     */
    private b    optimizedJsonReader;
    /**
     * Only write uses this field; read never touches it.
     */
    private d    optimizedJsonWriter;
    private Gson gson;


    public OptimizedSystemClockModule_ProvidesSystemClockModuleFactoryTypeAdapter(Gson gson,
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
        // This short-circuit means toJson is never invoked on a null reference.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        SystemClockModule_ProvidesSystemClockModuleFactory systemClockModule_providesSystemClockModuleFactory = (SystemClockModule_ProvidesSystemClockModuleFactory)object;
        systemClockModule_providesSystemClockModuleFactory.toJson(gson, jsonWriter, optimizedJsonWriter);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader in) throws IOException
    {
        // peek does not consume the token, so skipValue must follow to move past the null.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Built with the no-argument constructor, then populated in place by fromJson before being
        // returned.
        SystemClockModule_ProvidesSystemClockModuleFactory systemClockModule_providesSystemClockModuleFactory = new SystemClockModule_ProvidesSystemClockModuleFactory();
        systemClockModule_providesSystemClockModuleFactory.fromJson(gson, in, optimizedJsonReader);
        return systemClockModule_providesSystemClockModuleFactory;
    }
}
