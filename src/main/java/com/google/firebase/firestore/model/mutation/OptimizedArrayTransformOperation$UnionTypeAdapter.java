/*
 * Converts ArrayTransformOperation.Union objects to and from JSON for Gson. Null maps to a JSON
 * null in both directions. Otherwise the work goes to the object's toJson$2471 on write and
 * fromJson$2471 on read, and each call receives the Gson instance and the matching optimized
 * reader or writer stored at construction. No state changes after the constructor runs, so calls
 * can be repeated on one instance.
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

public class OptimizedArrayTransformOperation$UnionTypeAdapter
extends         TypeAdapter
implements      f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Fixed at construction and never reassigned; only write uses it.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedArrayTransformOperation$UnionTypeAdapter(Gson gson,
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
        // A null object is written as a JSON null literal and never reaches the cast below.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((ArrayTransformOperation.Union)object).toJson$2471(gson,
                                                                writer,
                                                                optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // The null token has to be consumed with nextNull; peek alone leaves the stream positioned
        // on it.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // The no-argument constructor gives an empty Union, which fromJson$2471 then fills from
        // the stream before it is returned.
        ArrayTransformOperation.Union object = new ArrayTransformOperation.Union();
        object.fromJson$2471(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
