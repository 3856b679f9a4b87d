/*
 * A Gson TypeAdapter for FirebaseAuthCredentialsProvider$$Lambda$1 that delegates to the type's
 * own methods. write sends a non-null value to its toJson$2128 together with gson, the JsonWriter
 * and optimizedJsonWriter. read builds a new instance and passes gson, the JsonReader and
 * optimizedJsonReader to its fromJson$2128. Null is handled in the adapter in both directions, so
 * the delegates never see a null value or a null token.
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

public class OptimizedFirebaseAuthCredentialsProvider$$Lambda$1TypeAdapter

extends      TypeAdapter

implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseAuthCredentialsProvider$$Lambda$1TypeAdapter(Gson gson,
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
        // A null value becomes JSON null through out.nullValue(). Any other value is cast, so an
        // object of some other type throws ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((FirebaseAuthCredentialsProvider$$Lambda$1)value).toJson$2128(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JsonToken.NULL reported by in.peek() leads to in.skipValue() and a null result. Any other token
        // builds a new instance.
        if (in.peek() == JsonToken.NULL)
        {
            // The null token is consumed, so the next read starts after it.
            in.skipValue();

            return null;
        }
        else
        {
            // Built with the no-argument constructor; fromJson$2128 fills this object, and this
            // same object is returned.
            FirebaseAuthCredentialsProvider$$Lambda$1 value = new FirebaseAuthCredentialsProvider$$Lambda$1();
            value.fromJson$2128(gson, in, optimizedJsonReader);
            return value;
        }
    }
}
