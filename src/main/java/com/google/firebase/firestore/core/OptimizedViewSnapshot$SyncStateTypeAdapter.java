/*
 * Converts ViewSnapshot.SyncState values to and from fixed integer codes for Gson: SYNCED is 2978,
 * LOCAL is 455 and NONE is 1082. write compares the value against each listed constant by
 * identity, picks its code and hands it to the writer helper. read takes an integer from the
 * reader helper and switches on it to return the matching constant. Unlike the other adapters in
 * this package, no enum method does the work.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedViewSnapshot$SyncStateTypeAdapter
extends           TypeAdapter
implements        f
{
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedViewSnapshot$SyncStateTypeAdapter(Gson gson,
                                     b optimizedJsonReader,
                                     d optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            out.nullValue();
            return;
        }

        // Each enum constant is written as its value index; unknown constants as -1.
        int key;

        // Identity comparison is enough because enum constants are singletons.
        if (object == ViewSnapshot.SyncState.SYNCED)
        {
            key = 2978;
        }
        else if (object == ViewSnapshot.SyncState.LOCAL)
        {
            key = 455;
        }
        else if (object == ViewSnapshot.SyncState.NONE)
        {
            key = 1082;
        }
        else
        {
            // A value not listed above is written as -1, and read maps -1 to null, so such a value
            // becomes null after a round trip.
            key = -1;
        }
        optimizedJsonWriter.b(out, key);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // nextNull is used here instead of skipValue; it is only reached after peek has
            // confirmed a null token.
            in.nextNull();
            return null;
        }
        // For example, a stored code of 1082 returns NONE from the switch below.
        int syncState = optimizedJsonReader.b(in);
        switch (syncState)
        {
            case 455:
            {
                return ViewSnapshot.SyncState.LOCAL;
            }
            case 1082:
            {
                return ViewSnapshot.SyncState.NONE;
            }
            case 2978:
            {
                return ViewSnapshot.SyncState.SYNCED;
            }
            default:
            {
                // Any code other than 455, 1082 or 2978 yields null instead of an exception.
                return null;
            }
        }
    }
}
