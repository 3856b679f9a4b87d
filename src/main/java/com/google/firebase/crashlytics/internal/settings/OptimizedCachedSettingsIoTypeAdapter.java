package com.google.firebase.crashlytics.internal.settings;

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
 * This class is an optimized version of the TypeAdapter
 * for the {@link CachedSettingsIo} class.
 */
public class OptimizedCachedSettingsIoTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * The Gson instance is passed to both toJson$1964 and fromJson$1964. The reader is passed only
     * when reading, and the writer only when writing.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCachedSettingsIoTypeAdapter(Gson gson,
                                                b    optimizedJsonReader,
                                                d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    public void write(JsonWriter out, Object value)
    throws IOException
    {
        // A null value returns early here, so the cast below never receives null.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        // Let the object write its own Json.
        ((CachedSettingsIo)value).toJson$1964(gson, out, optimizedJsonWriter);
    }


    /**
     * A NULL token yields null and no CachedSettingsIo is built. Any other token leads to a new
     * instance that fills itself from the stream.
     */
    public Object read(JsonReader in)
    throws IOException
    {
        // Simple test for null.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A fresh instance is built for every read, so fromJson$1964 starts from default field
        // values.
        CachedSettingsIo object = new CachedSettingsIo();

        // Let the object read its own Json.
        object.fromJson$1964(gson, in, optimizedJsonReader);

        return object;
    }
}
