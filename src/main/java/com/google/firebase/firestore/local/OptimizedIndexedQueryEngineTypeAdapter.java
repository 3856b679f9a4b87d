/*
 * Converts IndexedQueryEngine instances to and from JSON. It writes or reads JSON null itself for
 * a null value and otherwise delegates to the object's toJson$2321 or fromJson$2321 method,
 * passing along the Gson instance and the helper stored in its fields.
 */
package com.google.firebase.firestore.local;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * This class is an optimized replacement for the type adapter for classes that extend
 * {@link IndexedQueryEngine}.
 */
public class OptimizedIndexedQueryEngineTypeAdapter extends TypeAdapter
implements f
{
    /**
     * All three fields are fixed by the constructor and forwarded as is on each write or read.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedIndexedQueryEngineTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null becomes JSON null directly. A non-null value that is not an IndexedQueryEngine
        // fails the cast with ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((IndexedQueryEngine)object).toJson$2321(gson,
                                                     jsonWriter,
                                                     optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        // The peek must come before nextNull, which only accepts a null token. Any other token
        // builds a new instance, fills it through fromJson$2321, and returns it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }
        else
        {
            IndexedQueryEngine object = new IndexedQueryEngine();
            object.fromJson$2321(gson, jsonReader, optimizedJsonReader);
            return object;
        }
    }
}
