/*
 * Converts MutationBatch objects to and from JSON for Gson. Null is written as a JSON null and
 * read back as null. Non-null values go through MutationBatch.toJson$676 on write, and through a
 * fresh instance's fromJson$676 on read. Both receive the Gson and optimized reader or writer
 * stored by the constructor.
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

public class OptimizedMutationBatchTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Set once by the constructor; each non-null write forwards it to toJson$676.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedMutationBatchTypeAdapter(Gson gson,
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
        // Without this check the cast and the call below would fail on null with
        // NullPointerException; here null becomes a JSON null instead.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((MutationBatch)object).toJson$676(gson,
                                               writer,
                                               optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // The null must be consumed with nextNull, because peek does not advance the reader.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Made empty with the no-argument constructor and then filled by fromJson$676.
        MutationBatch object = new MutationBatch();
        object.fromJson$676(gson,
                            reader,
                            optimizedJsonReader);
        return object;
    }
}
