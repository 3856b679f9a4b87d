/*
 * Converts AutoValue_CrashlyticsReport objects to and from Gson JSON streams. JSON null maps to
 * Java null in both directions. Every non-null value is handed to the report's own toJson or
 * fromJson, along with the Gson instance and one of the two helpers stored at construction.
 */
package com.google.firebase.crashlytics.internal.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAutoValue_CrashlyticsReportTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReportTypeAdapter(Gson gson,
                                                           b    optimizedJsonReader,
                                                           d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter       jsonWriter,
                      Object           object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            // The raw TypeAdapter signature accepts any Object, so a value that is not an
            // AutoValue_CrashlyticsReport fails here with ClassCastException.
            AutoValue_CrashlyticsReport callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // The null token is consumed before returning so the reader moves past it; otherwise
            // the caller's next read would land on the same null.
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
