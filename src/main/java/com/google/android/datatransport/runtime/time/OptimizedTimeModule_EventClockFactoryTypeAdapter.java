package com.google.android.datatransport.runtime.time;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Optimized GSON TypeAdapter for TimeModule_EventClockFactory.
 */
public class OptimizedTimeModule_EventClockFactoryTypeAdapter extends TypeAdapter implements f
{
    /**
     * This is the only field. The constructor sets it, and read passes it on.
     */
    private b optimizedJsonReader;


    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedTimeModule_EventClockFactoryTypeAdapter(Gson gson,
                                                            b optimizedJsonReader,
                                                            d optimizedJsonWriter)
    {
        this.optimizedJsonReader = optimizedJsonReader;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // Check the object to write.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        // The output never carries any fields, so writing this type and reading it back keeps no
        // state.
        out.beginObject();

        // Write out the empty object.
        out.endObject();
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Null check.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // This is a fresh instance, and nothing parsed from the input is stored on it.
        TimeModule_EventClockFactory result = new TimeModule_EventClockFactory();

        // Get some fields as local variables.
        b _optimizedJsonReader = optimizedJsonReader;

        // Read the JSON object.
        TimeModule_EventClockFactory.a(in, _optimizedJsonReader);

        // Any content of the JSON object is handled only by the static call above, not kept in
        // result.
        return result;
    }
}
