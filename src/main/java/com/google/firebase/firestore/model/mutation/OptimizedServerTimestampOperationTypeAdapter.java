/*
 * Converts ServerTimestampOperation objects to and from JSON for Gson. A null value is written as
 * a JSON null, and a JSON null reads back as null. Every other value is serialized by
 * ServerTimestampOperation.toJson$1277. On read, an empty ServerTimestampOperation is created and
 * filled through fromJson$1277. The Gson and the optimized reader and writer are stored by the
 * constructor and reused unchanged on each call.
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

public class OptimizedServerTimestampOperationTypeAdapter
extends     TypeAdapter
implements  f
{
    // Fields.
    private Gson gson;
    private b    optimizedJsonReader;
    /**
     * Only write uses this field, passing it to toJson$1277; it is never reassigned.
     */
    private d    optimizedJsonWriter;


    // Implementations for TypeAdapter.

    public OptimizedServerTimestampOperationTypeAdapter(Gson gson,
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
        // Null is handled before the cast; a non-null argument that is not a
        // ServerTimestampOperation throws ClassCastException there.
        if (object == null)
        {
            writer.nullValue();
        }
        else
        {
            ((ServerTimestampOperation)object).toJson$1277(gson,
                                                           writer,
                                                           optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // nextNull moves the reader past the null that peek found, so the next value is read from
        // the right place.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();

            return null;
        }

        // The no-argument constructor gives an empty operation whose state comes from
        // fromJson$1277.
        ServerTimestampOperation object = new ServerTimestampOperation();
        object.fromJson$1277(gson,
                             reader,
                             optimizedJsonReader);
        return object;
    }
}
