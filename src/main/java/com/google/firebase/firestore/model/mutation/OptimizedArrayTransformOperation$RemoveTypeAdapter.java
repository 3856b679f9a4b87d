/*
 * Converts ArrayTransformOperation.Remove objects to and from JSON for Gson. A null value becomes
 * a JSON null and back again, and every other case is handed to the object's own toJson$1976 and
 * fromJson$1976 methods. The three fields are set once in the constructor and reused on each call,
 * so one adapter instance can serve any number of reads and writes.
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

public class OptimizedArrayTransformOperation$RemoveTypeAdapter
extends         TypeAdapter
implements      f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Passed to toJson$1976 on each non-null write, just as optimizedJsonReader is passed to
     * fromJson$1976 on each non-null read.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedArrayTransformOperation$RemoveTypeAdapter(Gson gson,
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
        // The raw TypeAdapter takes Object, so a non-null value of any other class fails the cast
        // below with ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((ArrayTransformOperation.Remove)object).toJson$1976(gson,
                                                                 writer,
                                                                 optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // peek does not consume the token, so nextNull must step past it before null is returned,
        // or the null would still be waiting for the next read.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Built empty with the no-argument constructor; filling in its state is left entirely to
        // fromJson$1976.
        ArrayTransformOperation.Remove object = new ArrayTransformOperation.Remove();
        object.fromJson$1976(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
