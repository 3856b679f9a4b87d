/*
 * Gson type adapter that turns FirebaseABTesting objects into JSON and back by handing the stream
 * to the object's own toJson$954 and fromJson$954 methods. The adapter handles only the null case
 * itself. Everything else goes to those methods, along with the Gson instance and the reader or
 * writer helper fixed at construction.
 */
package com.google.firebase.abt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseABTestingTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b        optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFirebaseABTestingTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // A null object is written as a JSON null instead of being passed on, since the delegate
        // call below needs an instance.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            FirebaseABTesting firebaseABTesting = (FirebaseABTesting)object;
            firebaseABTesting.toJson$954(gson, out, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // peek does not consume the token, so skipValue must move past the null, or the next read
        // would see it again.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            FirebaseABTesting firebaseABTesting = new FirebaseABTesting();
            firebaseABTesting.fromJson$954(gson, in, optimizedJsonReader);
            return firebaseABTesting;
        }
    }
}
