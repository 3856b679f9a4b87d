/*
 * Converts FieldTransform objects to and from JSON for Gson. A null value maps to a JSON null in
 * both directions. Other values are serialized by FieldTransform.toJson$203, and deserialized by
 * constructing an empty FieldTransform and calling fromJson$203 on it. The stored Gson and the
 * optimized reader and writer are forwarded on each call.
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

public class OptimizedFieldTransformTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Assigned once in the constructor and passed along on each non-null write.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedFieldTransformTypeAdapter(Gson gson,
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
        // The parameter is Object because TypeAdapter is raw; a non-FieldTransform argument fails
        // the cast with ClassCastException.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((FieldTransform)object).toJson$203(gson,
                                                writer,
                                                optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // peek leaves the token in place, so nextNull is required to consume the null before
        // returning.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // Created empty here, then populated by fromJson$203 from the current reader position.
        FieldTransform object = new FieldTransform();
        object.fromJson$203(gson,
                            reader,
                            optimizedJsonReader);
        return object;
    }
}
