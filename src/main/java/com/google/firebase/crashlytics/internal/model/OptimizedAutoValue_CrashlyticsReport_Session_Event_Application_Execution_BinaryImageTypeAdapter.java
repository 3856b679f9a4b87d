/*
 * Handles Gson streaming for
 * AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage. write emits JSON
 * null for a null reference and otherwise calls the image's toJson. read returns null for a JSON
 * null and otherwise passes a freshly constructed image to fromJson and returns it.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImageTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * These fields are private and set only in the constructor, so every call on one adapter uses
     * the same Gson instance and helpers.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImageTypeAdapter(Gson gson,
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
            // The cast is the sole type check; any other class, including other report model
            // types, fails with ClassCastException.
            AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // For example, for input null, peek reports NULL, skipValue consumes it and null is
        // returned; for an object, the branch below runs instead.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
