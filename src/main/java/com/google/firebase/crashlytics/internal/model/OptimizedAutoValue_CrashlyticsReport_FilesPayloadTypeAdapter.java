/*
 * Serializes and deserializes AutoValue_CrashlyticsReport_FilesPayload through Gson's streaming
 * API. Null is written and read as the JSON null literal. Any other value goes through the payload
 * class's toJson or fromJson with the stored Gson instance and helper.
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

public class OptimizedAutoValue_CrashlyticsReport_FilesPayloadTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    /**
     * The constructor only stores its arguments and checks none of them, so a null argument is
     * kept as is and passed on unchanged.
     */
    public OptimizedAutoValue_CrashlyticsReport_FilesPayloadTypeAdapter(Gson gson,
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
            AutoValue_CrashlyticsReport_FilesPayload callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_FilesPayload)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // peek only inspects the next token without consuming it, so a non-null value still begins
        // at the reader's position when fromJson is called.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_FilesPayload callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_FilesPayload();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
