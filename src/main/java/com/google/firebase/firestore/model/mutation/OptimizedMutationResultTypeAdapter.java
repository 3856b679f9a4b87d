/*
 * Converts MutationResult objects to and from JSON for Gson. Null is written and read as a JSON
 * null. Any other value is serialized by MutationResult.toJson$160, and deserialized by creating
 * an empty MutationResult and calling fromJson$160 on it. The constructor stores the Gson and the
 * optimized reader and writer, and every call reuses them unchanged.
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

public class OptimizedMutationResultTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Forwarded to toJson$160 on each non-null write and never reassigned.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedMutationResultTypeAdapter(Gson gson,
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
        // write accepts Object, so a non-null argument must be a MutationResult or the cast throws
        // ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((MutationResult)object).toJson$160(gson,
                                                writer,
                                                optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // peek only inspects the next token; nextNull consumes the null so later reads start at
        // the right place.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Empty at creation; fromJson$160 reads its state from the stream.
        MutationResult object = new MutationResult();
        object.fromJson$160(gson,
                            reader,
                            optimizedJsonReader);
        return object;
    }
}
