/*
 * Gson TypeAdapter that stores a Priority as a single value rather than an object. write picks an
 * int key by comparing the value with three constants and hands it to fieldWriter.b. read takes an
 * int from fieldReader.b and maps the same three keys back to their constants.
 */
package com.google.android.datatransport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedPriorityTypeAdapter extends TypeAdapter implements f
{
    private b fieldReader;
    private d fieldWriter;

    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedPriorityTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        d fieldWriter = this.fieldWriter;

        int nameHashCode = -1;
        // Enum constants are single instances, so a reference comparison identifies them.
        if (value == Priority.HIGHEST)
        {
            nameHashCode = 4673;
        }
        else if (value == Priority.VERY_LOW)
        {
            nameHashCode = 1237;
        }
        else if (value == Priority.DEFAULT)
        {
            nameHashCode = 729;
        }
        fieldWriter.b(out, nameHashCode);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JSON null is consumed and gives a null Priority.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        int i = this.fieldReader.b(in);

        switch (i)
        {
            case 729:
                return Priority.DEFAULT;

            case 1237:
                return Priority.VERY_LOW;

            case 4673:
                return Priority.HIGHEST;

            // A key outside the three cases yields null rather than an exception, so an
            // unrecognized input reads as a missing Priority.
            default:
                return null;
        }
    }
}
