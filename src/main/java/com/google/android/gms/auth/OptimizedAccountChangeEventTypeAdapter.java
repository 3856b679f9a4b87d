package com.google.android.gms.auth;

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
 * Optimized GSON TypeAdapter for AccountChangeEvent.
 */
public class OptimizedAccountChangeEventTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor and never reassigned here. The same Gson and reader or writer
     * are passed on to the value's own toJson and fromJson methods.
     */
    private Gson   gson;
    private b      optimizedJsonReader;
    private d      optimizedJsonWriter;


    // Primary constructor.
    public OptimizedAccountChangeEventTypeAdapter(Gson     gson,
                                                  b      optimizedJsonReader,
                                                  d      optimizedJsonWriter)
    {
        this.gson               = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Null is handled here, so the value's toJson method is only ever called on a non-null object.
     */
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
        AccountChangeEvent value = (AccountChangeEvent) object;

        // Get some fields as local variables.
        Gson _gson = gson;
        // The writer must be the same one the reader pairs with, or field keys written by toJson
        // will not be recognised by fromJson.
        d _optimizedJsonWriter = optimizedJsonWriter;

        // The null check has been performed above.
        value.toJson$2162(_gson, out, _optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Check if there is a JSON object to be read, or skip it if it is null.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The instance is created before parsing, so fields absent from the JSON keep their
        // constructor defaults.
        AccountChangeEvent result = new AccountChangeEvent();

        // Get some fields as local variables.
        Gson _gson = gson;
        b _optimizedJsonReader = optimizedJsonReader;

        // Fill out the result.
        result.fromJson$2162(_gson, in, _optimizedJsonReader);

        return result;
    }
}
