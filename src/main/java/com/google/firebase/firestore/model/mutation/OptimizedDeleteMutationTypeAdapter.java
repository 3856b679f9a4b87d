/*
 * Converts DeleteMutation objects to and from JSON for Gson. Null passes through as a JSON null,
 * and every other value is written by DeleteMutation.toJson$2323 or read into a freshly
 * constructed instance by fromJson$2323. The Gson instance and the optimized reader and writer are
 * stored once and forwarded unchanged on each call.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDeleteMutationTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Forwarded to toJson$2323 on every non-null write; it is not reassigned after the
     * constructor.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedDeleteMutationTypeAdapter(Gson gson,
                                              b    reader,
                                              d    writer)
    {
        this.gson                = gson;
        this.optimizedJsonReader = reader;
        this.optimizedJsonWriter = writer;
    }


    @Override
    public void write(JsonWriter writer, Object object)
    throws IOException
    {
        // Since write takes Object, a non-null value that is not a DeleteMutation fails the cast
        // with ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((DeleteMutation)object).toJson$2323(gson,
                                                 writer,
                                                 optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // nextNull consumes the token that peek only inspected, keeping the reader aligned for
        // whatever follows.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // The adapter only creates the empty instance; fromJson$2323 is responsible for its
        // contents.
        DeleteMutation object = new DeleteMutation();
        object.fromJson$2323(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
