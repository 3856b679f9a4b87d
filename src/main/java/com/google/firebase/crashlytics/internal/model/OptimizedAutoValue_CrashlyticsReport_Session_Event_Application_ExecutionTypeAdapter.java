/*
 * Converts AutoValue_CrashlyticsReport_Session_Event_Application_Execution to and from Gson JSON
 * streams. Null maps to JSON null both ways. All other values go to the execution class's toJson
 * or fromJson, which receive the Gson instance plus the writer or reader helper kept from
 * construction.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_ExecutionTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    /**
     * The constructor performs no checks and no work besides storing its three arguments.
     */
    public OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_ExecutionTypeAdapter(Gson gson,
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
            // nullValue keeps the JSON valid when a null execution appears as an array element or
            // a property value.
            jsonWriter.nullValue();
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Event_Application_Execution callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Event_Application_Execution)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // The null token must be consumed before returning, or the reader would be left out of
            // step with the enclosing structure.
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Event_Application_Execution callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Event_Application_Execution();

            // The reader helper is passed here, while write passes the writer helper.
            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
