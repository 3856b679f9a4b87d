/*
 * Serializes and deserializes AutoValue_CrashlyticsReport_Session_Event_Application with Gson
 * streams. JSON null corresponds to a null reference in both directions. Non-null values are
 * delegated to the class's toJson or fromJson with the Gson instance and one of the two stored
 * helpers.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_ApplicationTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Held for the adapter's lifetime and forwarded unchanged; this class calls no methods on them
     * itself.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_Session_Event_ApplicationTypeAdapter(Gson gson,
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
        // The null check comes first so the cast and the toJson call below only ever see a
        // non-null event application.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Event_Application callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Event_Application)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // peek leaves the token in place, so after the non-null check the reader still sits at the
        // start of the value when it is handed to fromJson.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Event_Application callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Event_Application();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
