/*
 * Converts PatchMutation objects to and from JSON for Gson. Null maps to a JSON null in both
 * directions. Other values are written by PatchMutation.toJson$1031 and read into a new instance
 * by fromJson$1031. Each call receives the Gson and the optimized reader or writer held since
 * construction.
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

public class OptimizedPatchMutationTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Stored once by the constructor and forwarded on every non-null write.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedPatchMutationTypeAdapter(Gson gson,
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
        // Null becomes a JSON null literal; a non-null value must be a PatchMutation or the cast
        // throws ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((PatchMutation)object).toJson$1031(gson,
                                                writer,
                                                optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Because peek does not consume anything, nextNull has to read the null before returning.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Empty instance from the no-argument constructor; fromJson$1031 fills it before it is
        // returned.
        PatchMutation object = new PatchMutation();
        object.fromJson$1031(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
