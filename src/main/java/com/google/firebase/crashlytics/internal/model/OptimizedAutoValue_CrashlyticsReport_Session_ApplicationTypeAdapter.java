/*
 * Handles Gson streaming for AutoValue_CrashlyticsReport_Session_Application. Null values
 * round-trip as JSON null. Non-null ones go to the application class's toJson or fromJson, each
 * receiving the Gson instance and the helper fixed at construction.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_ApplicationTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    /**
     * The reader and writer helpers are kept separately because read forwards only the first and
     * write forwards only the second.
     */
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_Session_ApplicationTypeAdapter(Gson gson,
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
            // Since the adapter extends the raw TypeAdapter, the static type is Object and this
            // cast is the only type check; a mismatched value throws ClassCastException.
            AutoValue_CrashlyticsReport_Session_Application callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Application)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consuming the token matters when this value sits inside an array or object, because
            // the enclosing reader then continues after it.
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Application callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Application();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
