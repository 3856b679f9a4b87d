package com.google.android.datatransport.runtime.time;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Optimized GSON TypeAdapter for TestClock.
 */
public class OptimizedTestClockTypeAdapter extends TypeAdapter implements f
{
    /**
     * Only read and write use these fields, and they copy each one into a local before use. The
     * constructor sets them.
     */
    private Gson   gson;
    private b      optimizedJsonReader;
    private d      optimizedJsonWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTestClockTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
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

        // Get the object to write.
        TestClock value = (TestClock) object;

        // Get some fields as local variables.
        Gson _gson = gson;
        // Kept in a local so the key write below does not read the field again.
        d _optimizedJsonWriter = optimizedJsonWriter;

        out.beginObject();
        // Optimized start name-value pair writing.
        if (value != (Object) value.a)
        {
            // The key number here must match the case label in read, or a round trip drops the
            // field.
            _optimizedJsonWriter.a(out, 1565);
            // The adapter is looked up by AtomicLong.class together with the value itself, so the
            // value's own type can affect which adapter writes it.
            a_2.a(_gson, AtomicLong.class, value.a).write(out, value.a);
        }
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

        // The result is built before any field is read, so an empty JSON object gives a TestClock
        // with defaults.
        TestClock result = new TestClock();

        // Get some fields as local variables.
        Gson _gson = gson;
        b _optimizedJsonReader = optimizedJsonReader;

        in.beginObject();
        // Keys may come in any order, and a key that repeats overwrites the earlier value.
        while (in.hasNext())
        {
            // Read the field JSON key.
            int key = _optimizedJsonReader.a(in);

            // Check if there is a JSON value to be read, or whether it is null.
            boolean notNull = in.peek() != JsonToken.NULL;

            // Only this number is known. The value of any other key is passed to the default
            // branch and never stored.
            switch (key)
            {
                case 1565:
                    if (notNull)
                    {
                        result.a = (AtomicLong) _gson.getAdapter(AtomicLong.class).read(in);
                    }
                    else
                    {
                        // A JSON null clears the field explicitly instead of leaving the
                        // constructor's value.
                        result.a = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return result;
    }
}
