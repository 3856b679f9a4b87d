/*
 * Maps the three Source constants to integer ids in JSON and back again, without delegating to
 * Source. write chooses an id by reference comparison and passes it to optimizedJsonWriter.b. read
 * gets an id from optimizedJsonReader.b and switches on it. The same three id pairs appear in both
 * methods, so an id changed in one method must be changed in the other, or values will not
 * round-trip.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedSourceTypeAdapter

extends      TypeAdapter

implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedSourceTypeAdapter(Gson gson,
                                      b    optimizedJsonReader,
                                      d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            // For example, Source.CACHE gives 3243, which read maps back to Source.CACHE. Any
            // object other than the three constants gives -1, which matches no case in read.
            int jsonEntryId = value == Source.SERVER  ? 2977 :
                              value == Source.CACHE   ? 3243 :
                              value == Source.DEFAULT ?  729 : -1;

            optimizedJsonWriter.b(out, jsonEntryId);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JsonToken.NULL written for a null value is consumed and read back as null.
        if (in.peek() == JsonToken.NULL)
        {
            // nextNull is used here because peek has already confirmed that the token is NULL.
            in.nextNull();
            return null;
        }
        // Any id outside 2977, 3243 and 729, including -1, falls to the default branch and reads
        // as null.
        int jsonEntryId = optimizedJsonReader.b(in);
        switch (jsonEntryId)
        {
            case 2977:  return Source.SERVER;
            case 3243:  return Source.CACHE;
            case  729:  return Source.DEFAULT;

            default:    return null;
        }
    }
}
