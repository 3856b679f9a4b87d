/*
 * RoundCap is a Cap constructed with the value 2 whose JSON form is an object. Reading and writing
 * open and close that object here and pass each field to the inherited fromJsonField$2332 and
 * toJsonBody$2332 methods, so RoundCap adds no JSON fields of its own.
 */
package com.google.android.gms.maps.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class RoundCap
extends    Cap
{
    public RoundCap()
    {
        super(2);
    }

    public final void fromJson$626(Gson gson, JsonReader in, b optimizedJsonReader)
    throws IOException
    {
        // beginObject requires the reader to be at an object start; on any other token it throws
        // instead of reading.
        in.beginObject();

        // Read the fields.
        while (in.hasNext())
        {
            // The int from optimizedJsonReader.a(in) picks which field fromJsonField$626 reads.
            // The loop ends when hasNext reports the end of the object, so an empty object reads
            // nothing.
            int member = optimizedJsonReader.a(in);

            fromJsonField$626(gson, in, member);
        }

        // endObject consumes the closing brace, so the reader is positioned after this object for
        // the caller.
        in.endObject();
    }

    /**
     * Special method for reading the specified field.
     */
    protected final void fromJsonField$626(Gson gson, JsonReader in, int member)
    throws IOException
    {
        fromJsonField$2332(gson, in, member);
    }


    public final void toJson$626(Gson gson, JsonWriter out, d optimizedJsonWriter)
    throws IOException
    {
        out.beginObject();

        // The body is written between beginObject and endObject, so the inherited fields always
        // land inside a single JSON object.
        toJsonBody$626(gson, out, optimizedJsonWriter);

        out.endObject();
    }

    /**
     * Special method for writing the JSON body of this object itself.
     */
    protected final void toJsonBody$626(Gson gson, JsonWriter out, d optimizedJsonWriter)
    throws IOException
    {
        toJsonBody$2332(gson, out, optimizedJsonWriter);
    }


    // Implementations for Object.

    @Override
    public final String toString()
    {
        return "[RoundCap]";
    }
}
