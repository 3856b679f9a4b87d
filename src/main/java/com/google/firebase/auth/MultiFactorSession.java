package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public abstract class MultiFactorSession
        extends AbstractSafeParcelable
{
    /**
     * Reads one JSON object. beginObject() and endObject() bracket the loop, so the reader must sit at the object's
     * start on entry. It is left past the object's end on return.
     */
    public void fromJson$335(Gson gson,
                             JsonReader jsonReader,
                             b optimizedJsonReader)
            throws IOException
    {
        jsonReader.beginObject();

        // Each pass maps one entry to an int index via a(). Unrecognized or duplicate names are
        // handled entirely by the field handler.
        while (jsonReader.hasNext())
        {
            int field = optimizedJsonReader.a(jsonReader);

            fromJsonField$335(gson, jsonReader, field);
        }

        jsonReader.endObject();
    }

    public void fromJsonField$335(Gson gson, JsonReader jsonReader, int field)
            throws IOException
    {
        // Neither this class nor the served AbstractSafeParcelable has fields: each value is skipped.
        jsonReader.skipValue();
    }

    public void toJson$335(Gson gson,
                           JsonWriter jsonWriter,
                           d optimizedJsonWriter)
            throws IOException
    {
        // beginObject() and endObject() enclose the body, so toJsonBody$335 must only write entries, never the
        // bracketing.
        jsonWriter.beginObject();

        toJsonBody$335(gson, jsonWriter, optimizedJsonWriter);

        jsonWriter.endObject();
    }

    public void toJsonBody$335(Gson gson,
                               JsonWriter jsonWriter,
                               d optimizedJsonWriter)
    {
        // AbstractSafeParcelable (the served class, with no hooks) has no fields to write.
    }
}
