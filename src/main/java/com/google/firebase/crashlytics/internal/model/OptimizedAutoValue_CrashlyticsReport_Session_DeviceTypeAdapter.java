/*
 * Writes and reads AutoValue_CrashlyticsReport_Session_Device through Gson's streaming classes,
 * turning null into the JSON null literal in both directions. All other values are delegated to
 * the device class's toJson and fromJson, along with the stored Gson instance and helper.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_DeviceTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_Session_DeviceTypeAdapter(Gson gson,
                                                                          b    optimizedJsonReader,
                                                                          d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Any IOException from the JsonWriter or from toJson propagates to the caller; nothing is
     * caught here.
     */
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
            AutoValue_CrashlyticsReport_Session_Device callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Device)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // For example, when the next token is NULL the method returns null after skipping it; when
        // it is BEGIN_OBJECT or any other token, a new device instance goes to fromJson.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Device callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Device();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            // The caller gets the same instance that fromJson was given.
            return callbackAsDescendantClass;
        }
    }
}
