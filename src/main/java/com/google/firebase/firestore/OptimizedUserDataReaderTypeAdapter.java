/*
 * Connects UserDataReader to Gson as a TypeAdapter and leaves serialization to UserDataReader's
 * own methods. write casts a non-null value and calls toJson$661 with gson, the writer stream and
 * optimizedJsonWriter. read makes a new UserDataReader and calls fromJson$661 with gson, the
 * reader stream and optimizedJsonReader. JSON null and Java null are turned into each other before
 * either method is called.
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

public class OptimizedUserDataReaderTypeAdapter

extends      TypeAdapter

implements   f
{
    /**
     * Held from construction onward and passed, unchanged, into the delegate methods on every read
     * or write.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedUserDataReaderTypeAdapter(Gson gson,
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
        // A null value makes out.nullValue() run and skips the cast and toJson$661.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((UserDataReader)value).toJson$661(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // When in.peek() returns JsonToken.NULL, in.skipValue() is called and null is returned, so no
        // UserDataReader is made.
        if (in.peek() == JsonToken.NULL)
        {
            // Consuming the token leaves the stream positioned after this value.
            in.skipValue();

            return null;
        }
        else
        {
            // Each non-null read makes a new instance; fromJson$661 fills it and it is returned as
            // is.
            UserDataReader dataReader = new UserDataReader();
            dataReader.fromJson$661(gson, in, optimizedJsonReader);
            return dataReader;
        }
    }
}
