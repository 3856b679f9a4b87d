/*
 * Lets Gson serialize and deserialize CrashlyticsRegistrar by calling the registrar's own toJson
 * and fromJson. The constructor stores the Gson instance along with the optimizedJsonReader and
 * optimizedJsonWriter helpers, and each call forwards them unchanged. A null object becomes JSON
 * null, and JSON null reads back as null.
 */
package com.google.firebase.crashlytics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCrashlyticsRegistrarTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCrashlyticsRegistrarTypeAdapter(Gson gson,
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
        // Null is written directly. A non-null argument is cast to CrashlyticsRegistrar, so any
        // other type throws ClassCastException.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            ((CrashlyticsRegistrar)object)
                .toJson(gson,
                        jsonWriter,
                        optimizedJsonWriter);
        }
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Skipping the null token keeps the reader aligned for whatever value the caller reads
            // next.
            jsonReader.nextNull();
            return null;
        }

        // A new registrar is built empty and populated by its own fromJson call.
        CrashlyticsRegistrar crashlyticsRegistrar =
            new CrashlyticsRegistrar();

        crashlyticsRegistrar.fromJson(gson,
                                      jsonReader,
                                      optimizedJsonReader);
        return crashlyticsRegistrar;
    }
}
