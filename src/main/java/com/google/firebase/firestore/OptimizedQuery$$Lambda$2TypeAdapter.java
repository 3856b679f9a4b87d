/*
 * Bridges Query$$Lambda$2 and Gson's TypeAdapter by delegation. Writing a non-null value casts it
 * and calls its toJson$1646 with gson, the JsonWriter and optimizedJsonWriter. Reading creates a
 * new Query$$Lambda$2 and calls fromJson$1646 with gson, the JsonReader and optimizedJsonReader.
 * Null is handled here before either method is reached, so those methods see only non-null values
 * and non-null tokens.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedQuery$$Lambda$2TypeAdapter

extends      TypeAdapter

implements   f
{
    /**
     * The three fields are stored as given by the constructor, with no checks, and are then only
     * passed through to the value's own methods.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedQuery$$Lambda$2TypeAdapter(Gson gson,
                                               b    optimizedJsonReader,
                                               d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // The null branch calls out.nullValue() and never casts, so write does not throw on null.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((Query$$Lambda$2)value).toJson$1646(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // When in.peek() yields JsonToken.NULL, in.skipValue() is called and null is returned.
        if (in.peek() == JsonToken.NULL)
        {
            // The null token is consumed rather than left in the stream.
            in.skipValue();

            return null;
        }
        else
        {
            // One new instance is made on each non-null read and returned after fromJson$1646
            // fills it.
            Query$$Lambda$2 value = new Query$$Lambda$2();
            value.fromJson$1646(gson, in, optimizedJsonReader);
            return value;
        }
    }
}
