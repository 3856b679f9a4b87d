/*
 * Converts NumericIncrementTransformOperation objects to and from JSON for Gson. A null value is
 * written as a JSON null, and a JSON null is read back as null. Every other value is written by
 * the object's toJson$199. Reading builds an empty instance and fills it through fromJson$199. The
 * Gson and the optimized reader and writer are stored once and forwarded on each call, so the
 * adapter keeps no per-call state.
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

public class OptimizedNumericIncrementTransformOperationTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Paired with optimizedJsonReader: this one is passed to toJson$199, the reader to
     * fromJson$199.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedNumericIncrementTransformOperationTypeAdapter(Gson gson,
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
        // Handles null before the cast; a non-null value of any class other than
        // NumericIncrementTransformOperation makes the cast throw ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((NumericIncrementTransformOperation)object).toJson$199(gson,
                                                                    writer,
                                                                    optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // nextNull consumes the token that peek saw, so the reader does not stall on the same
        // null.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Only constructed here; fromJson$199 is what gives it its contents.
        NumericIncrementTransformOperation object = new NumericIncrementTransformOperation();
        object.fromJson$199(gson,
                            reader,
                            optimizedJsonReader);
        return object;
    }
}
