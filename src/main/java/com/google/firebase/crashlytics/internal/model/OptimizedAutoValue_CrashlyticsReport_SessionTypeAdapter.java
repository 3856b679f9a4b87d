/*
 * Bridges AutoValue_CrashlyticsReport_Session and Gson streams. write and read each handle JSON
 * null themselves. Otherwise they delegate to the session's toJson or fromJson, supplying the Gson
 * instance and either the stored writer helper or the stored reader helper.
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

public class OptimizedAutoValue_CrashlyticsReport_SessionTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_SessionTypeAdapter(Gson gson,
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
            // Emitting nullValue rather than nothing keeps a property name already written by an
            // enclosing writer paired with a value.
            jsonWriter.nullValue();
        }
        else
        {
            AutoValue_CrashlyticsReport_Session callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Only a JSON null is short-circuited; any other token is left in place for fromJson to
        // consume.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            // The instance returned is the same reference that was passed to fromJson.
            return callbackAsDescendantClass;
        }
    }
}
