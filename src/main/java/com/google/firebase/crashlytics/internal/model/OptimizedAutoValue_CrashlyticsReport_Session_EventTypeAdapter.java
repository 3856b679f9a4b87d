/*
 * Bridges AutoValue_CrashlyticsReport_Session_Event and Gson JSON streams. The adapter resolves
 * only the null case itself. Every non-null event is passed to the event class's toJson or
 * fromJson, together with the Gson instance and the matching helper stored at construction.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_EventTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_Session_EventTypeAdapter(Gson gson,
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
            // Casting fails with ClassCastException for anything that is not an
            // AutoValue_CrashlyticsReport_Session_Event, because write is declared with a plain
            // Object parameter.
            AutoValue_CrashlyticsReport_Session_Event callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_Session_Event)object;

            callbackAsDescendantClass.toJson(gson, jsonWriter, optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Without skipValue the null would stay unread, and the next read on this reader would
            // meet it again.
            jsonReader.skipValue();
            return null;
        }
        else
        {
            AutoValue_CrashlyticsReport_Session_Event callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_Session_Event();

            // fromJson gets the reader helper only; the writer helper is used solely by write.
            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
