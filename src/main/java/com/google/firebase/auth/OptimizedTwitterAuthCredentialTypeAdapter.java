/*
 * Bridges Gson and TwitterAuthCredential, with the class's toJson$2144 and fromJson$2144 doing the
 * field work. The constructor stores the Gson instance and the reader and writer helpers once.
 * write forwards the Gson instance and writer helper, and read forwards the Gson instance and
 * reader helper. Null is dealt with here in both directions, so the delegates are reached only
 * with real data.
 */
package com.google.firebase.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTwitterAuthCredentialTypeAdapter extends TypeAdapter implements f
{
    /**
     * Fixed at construction and passed unchanged to each toJson$2144 and fromJson$2144 call.
     */
    private Gson         gson;
    private b optimizedJsonReader;
    private d     optimizedJsonWriter;


    public OptimizedTwitterAuthCredentialTypeAdapter(Gson gson,
                                                     b optimizedJsonReader,
                                                     d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null object is written with nullValue() and the method returns before the cast.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // A non-null object of another class makes this cast fail with ClassCastException.
        TwitterAuthCredential twitterAuthCredential = (TwitterAuthCredential)object;

        twitterAuthCredential.toJson$2144(gson,
                                               jsonWriter,
                                               optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException

    {
        // When peek() reports JsonToken.NULL, skipValue() is called and null is returned without creating an
        // instance.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // A fresh, empty credential per read. fromJson$2144 fills it from the reader, still
        // positioned at the value's first token because peek() does not consume.
        TwitterAuthCredential twitterAuthCredential = new TwitterAuthCredential();

        twitterAuthCredential.fromJson$2144(gson,
                                               jsonReader,
                                               optimizedJsonReader);

        // When this returns, fromJson$2144 has consumed the entire JSON value.
        return twitterAuthCredential;
    }
}
