/*
 * Reads and writes User objects for Gson by delegating to User itself. write calls toJson$2460 on
 * the cast value with gson, the stream and optimizedJsonWriter. read constructs a User and calls
 * fromJson$2460 with gson, the stream and optimizedJsonReader. The adapter handles JSON null and
 * Java null, so User's methods are called only for non-null input.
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

public class OptimizedUserTypeAdapter

extends      TypeAdapter

implements   f
{
    /**
     * Stored as given at construction and used only as arguments to toJson$2460 and fromJson$2460.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedUserTypeAdapter(Gson gson,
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
        // A null User calls out.nullValue(); any other value is cast to User.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((User)value).toJson$2460(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // When in.peek() gives JsonToken.NULL, in.skipValue() is called and null is returned.
        if (in.peek() == JsonToken.NULL)
        {
            // The null token is consumed, so the reader sits past this value.
            in.skipValue();

            return null;
        }
        else
        {
            // Each non-null read makes a new User; fromJson$2460 fills it in place, and read
            // returns it.
            User user = new User();
            user.fromJson$2460(gson, in, optimizedJsonReader);
            return user;
        }
    }
}
