/*
 * Maps MissingNativeComponent objects to and from JSON for Gson through the component's own toJson
 * and fromJson methods. The Gson instance and the optimizedJsonReader and optimizedJsonWriter
 * helpers are stored once by the constructor and forwarded on each call. A null value is written
 * as JSON null, and a JSON null is read as null without constructing a component.
 */
package com.google.firebase.crashlytics.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMissingNativeComponentTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedMissingNativeComponentTypeAdapter(Gson gson,
                                                      b    optimizedJsonReader,
                                                      d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null needs no delegation and becomes JSON null. A non-null value is cast to
        // MissingNativeComponent, which fails with ClassCastException for other types.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((MissingNativeComponent)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consuming the null keeps the stream aligned for the next read.
            jsonReader.nextNull();
            return null;
        }

        // Starts from a no-argument instance, then lets fromJson set its state from the JSON.
        MissingNativeComponent missingNativeComponent =
            new MissingNativeComponent();

        missingNativeComponent.fromJson(gson,
                                        jsonReader,
                                        optimizedJsonReader);
        return missingNativeComponent;
    }
}
