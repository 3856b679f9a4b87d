/*
 * Converts FieldMask objects to and from JSON for Gson. Null is written and read as a JSON null.
 * Any other value is written by FieldMask.toJson$2067, and on read a new FieldMask is filled by
 * fromJson$2067. Both calls get the shared Gson and the optimized reader or writer held since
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

public class OptimizedFieldMaskTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Used only on the write path; optimizedJsonReader serves the read path in the same way.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedFieldMaskTypeAdapter(Gson gson,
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
        // Null short-circuits to a JSON null, so the cast below only sees non-null values, and
        // those must be FieldMask instances.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((FieldMask)object).toJson$2067(gson,
                                            writer,
                                            optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Reading the null with nextNull moves the stream past it; returning without doing so
        // would leave the token for the next read.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Starts empty from the no-argument constructor; fromJson$2067 supplies all of its state.
        FieldMask object = new FieldMask();
        object.fromJson$2067(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
