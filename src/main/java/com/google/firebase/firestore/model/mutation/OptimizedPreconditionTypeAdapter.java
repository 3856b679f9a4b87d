/*
 * Converts Precondition objects to and from JSON for Gson. Null is written as a JSON null and read
 * back as null. Non-null values go through Precondition.toJson$683 on write. On read, a newly
 * constructed Precondition is passed to fromJson$683. The Gson and the optimized reader and writer
 * come from the constructor and stay fixed.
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

public class OptimizedPreconditionTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Set in the constructor and handed to toJson$683 whenever a non-null value is written.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedPreconditionTypeAdapter(Gson gson,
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
        // With a raw TypeAdapter, write gets Object; a non-null value other than a Precondition
        // fails the cast with ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((Precondition)object).toJson$683(gson,
                                              writer,
                                              optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // The null token is consumed with nextNull; returning after peek alone would leave it
        // unread.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Created empty, then populated by fromJson$683 from the reader's current position.
        Precondition object = new Precondition();
        object.fromJson$683(gson,
                            reader,
                            optimizedJsonReader);
        return object;
    }
}
