/*
 * Serializes and deserializes SystemClockModule objects for Gson, with the object's own toJson and
 * fromJson doing the field-level work. The Gson instance and the b and d given at construction are
 * kept and passed along on every call. JSON null and Java null map onto each other before any
 * delegation happens, so toJson never runs on a null receiver.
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

public class OptimizedSystemClockModuleTypeAdapter extends TypeAdapter implements f
{
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;
    private Gson gson;


    public OptimizedSystemClockModuleTypeAdapter(Gson gson,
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
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // Any argument that is not a SystemClockModule fails here with ClassCastException.
        SystemClockModule systemClockModule = (SystemClockModule)object;
        systemClockModule.toJson(gson, jsonWriter, optimizedJsonWriter);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // Consuming the null token keeps the reader aligned for whatever value follows.
            in.skipValue();
            return null;
        }

        // Each read returns a new object built with the no-argument constructor and populated in
        // place.
        SystemClockModule systemClockModule = new SystemClockModule();
        systemClockModule.fromJson(gson, in, optimizedJsonReader);
        return systemClockModule;
    }
}
