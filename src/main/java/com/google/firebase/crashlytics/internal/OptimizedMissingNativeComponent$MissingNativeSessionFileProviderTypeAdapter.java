/*
 * Gson adapter for the nested type MissingNativeComponent.MissingNativeSessionFileProvider. It
 * does no field handling itself and calls the provider's toJson or fromJson with the Gson instance
 * and the optimizedJsonWriter or optimizedJsonReader stored by the constructor. JSON null and a
 * null reference are translated into each other directly. Because read uses new, the nested type
 * needs a no-argument constructor that this package can reach.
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

public class OptimizedMissingNativeComponent$MissingNativeSessionFileProviderTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedMissingNativeComponent$MissingNativeSessionFileProviderTypeAdapter(Gson gson,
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
        // Writes JSON null for a null reference. Otherwise the object must be a
        // MissingNativeSessionFileProvider, or the cast throws ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((MissingNativeComponent.MissingNativeSessionFileProvider)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // The null token has to be consumed here; leaving it would make the next value read by
            // the caller start at the wrong token.
            jsonReader.nextNull();
            return null;
        }

        // Builds an empty provider that fromJson then populates from the current JSON value.
        MissingNativeComponent.MissingNativeSessionFileProvider missingNativeSessionFileProvider =
            new MissingNativeComponent.MissingNativeSessionFileProvider();

        missingNativeSessionFileProvider.fromJson(gson,
                                                  jsonReader,
                                                  optimizedJsonReader);
        return missingNativeSessionFileProvider;
    }
}
