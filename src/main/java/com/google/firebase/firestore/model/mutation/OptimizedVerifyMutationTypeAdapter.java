/*
 * Converts VerifyMutation objects to and from JSON for Gson. Null maps to a JSON null on write and
 * back to null on read. Other values are written by VerifyMutation.toJson$2262, and read by
 * constructing an empty instance and calling fromJson$2262. The Gson and the optimized reader and
 * writer are set once by the constructor and shared by every call.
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

public class OptimizedVerifyMutationTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Assigned once and passed to toJson$2262 for each non-null value written.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedVerifyMutationTypeAdapter(Gson gson,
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
        // write takes Object, so a non-null argument must be a VerifyMutation or the cast throws
        // ClassCastException; null never reaches the cast.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((VerifyMutation)object).toJson$2262(gson,
                                                 writer,
                                                 optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // nextNull consumes the null token that peek only inspected, keeping the reader aligned.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Created empty with the no-argument constructor; fromJson$2262 fills it before it is
        // returned.
        VerifyMutation object = new VerifyMutation();
        object.fromJson$2262(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
