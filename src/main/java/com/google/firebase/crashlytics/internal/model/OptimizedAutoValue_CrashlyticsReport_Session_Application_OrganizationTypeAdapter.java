/*
 * Converts AutoValue_CrashlyticsReport_Session_Application_Organization to and from JSON with
 * Gson's JsonWriter and JsonReader. The adapter decides only whether the value is null. Otherwise
 * it calls the organization class's toJson or fromJson with the Gson instance and a stored helper.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Application_OrganizationTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    /**
     * All three arguments are stored as given and reused for the life of the adapter; none is
     * replaced afterward.
     */
    public OptimizedAutoValue_CrashlyticsReport_Session_Application_OrganizationTypeAdapter(Gson gson,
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
        // For a null organization the writer receives nullValue and nothing else, so toJson is
        // never called with a null target.
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Application_Organization callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Application_Organization)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            // The no-argument constructor supplies the target object, which fromJson receives
            // together with the reader helper before it is returned.
            AutoValue_CrashlyticsReport_Session_Application_Organization callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Application_Organization();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
