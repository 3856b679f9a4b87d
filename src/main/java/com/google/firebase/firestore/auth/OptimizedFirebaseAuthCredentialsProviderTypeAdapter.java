/*
 * Lets Gson serialize FirebaseAuthCredentialsProvider by delegating to two methods on that class.
 * write casts the value and calls toJson$544 with gson, the output stream and optimizedJsonWriter.
 * read constructs an empty provider and calls fromJson$544 with gson, the input stream and
 * optimizedJsonReader. Null on either side maps to null on the other without reaching those
 * methods.
 */
package com.google.firebase.firestore.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseAuthCredentialsProviderTypeAdapter

extends      TypeAdapter

implements   f
{
    /**
     * These fields are assigned only in the constructor and are then forwarded to toJson$544 or
     * fromJson$544.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseAuthCredentialsProviderTypeAdapter(Gson gson,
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
        // A null provider calls out.nullValue() and never reaches toJson$544.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((FirebaseAuthCredentialsProvider)value).toJson$544(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Only a JsonToken.NULL from in.peek() returns null, after in.skipValue() is called.
        if (in.peek() == JsonToken.NULL)
        {
            // Skipping the token keeps the reader aligned for the next value in the stream.
            in.skipValue();

            return null;
        }
        else
        {
            // A new provider is made on each non-null read; fromJson$544 fills it in place, and
            // the same reference is returned.
            FirebaseAuthCredentialsProvider provider = new FirebaseAuthCredentialsProvider();
            provider.fromJson$544(gson, in, optimizedJsonReader);
            return provider;
        }
    }
}
