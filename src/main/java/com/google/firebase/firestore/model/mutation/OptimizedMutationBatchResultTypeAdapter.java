/*
 * Converts MutationBatchResult objects to and from JSON for Gson. Null becomes a JSON null and is
 * read back as null. Every other value is written through MutationBatchResult.toJson$1107, and on
 * read a new instance is constructed and filled through fromJson$1107. The Gson instance and the
 * optimized reader and writer are fixed at construction, so the adapter carries no state between
 * calls.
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

public class OptimizedMutationBatchResultTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Handed to toJson$1107 each time a non-null batch result is written.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedMutationBatchResultTypeAdapter(Gson gson,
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
        // A null object goes straight to writer.nullValue(); only non-null values reach the
        // MutationBatchResult cast, which throws ClassCastException for any other class.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((MutationBatchResult)object).toJson$1107(gson,
                                                      writer,
                                                      optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // nextNull consumes the null token that peek only looked at, keeping the stream in step.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // The empty result built here gets its contents from fromJson$1107.
        MutationBatchResult object = new MutationBatchResult();
        object.fromJson$1107(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
