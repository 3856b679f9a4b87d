/*
 * Converts SetMutation objects to and from JSON for Gson. Null becomes a JSON null and is read
 * back as null. Any other value is written by SetMutation.toJson$1015. Reading constructs an empty
 * SetMutation and lets fromJson$1015 fill it. The stored Gson and the optimized reader and writer
 * are forwarded on each call.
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

public class OptimizedSetMutationTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Fixed at construction and passed to toJson$1015 on each non-null write.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedSetMutationTypeAdapter(Gson gson,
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
        // Null becomes a JSON null literal; a non-null value must be a SetMutation or the cast
        // throws ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((SetMutation)object).toJson$1015(gson,
                                              writer,
                                              optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // peek does not advance the stream, so nextNull consumes the null before returning.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Starts empty; fromJson$1015 reads all of its state from the stream.
        SetMutation object = new SetMutation();
        object.fromJson$1015(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
