/*
 * Reads and writes AutoValue_CrashlyticsReport_CustomAttribute values on Gson streams. Each
 * non-null value is delegated to the class's own toJson and fromJson, which receive the Gson
 * instance plus the matching helper kept from construction.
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

public class OptimizedAutoValue_CrashlyticsReport_CustomAttributeTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * These three references are assigned only in the constructor and never changed in this class,
     * so one adapter instance carries no state between calls.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedAutoValue_CrashlyticsReport_CustomAttributeTypeAdapter(Gson gson,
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
            // Writing an explicit JSON null for a null attribute keeps the surrounding array or
            // object syntactically complete.
            jsonWriter.nullValue();
        }
        else
        {
            AutoValue_CrashlyticsReport_CustomAttribute callbackAsDescendantClass =
            (AutoValue_CrashlyticsReport_CustomAttribute)object;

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
            // A non-null token means a value is expected here: a new instance from the no-argument
            // constructor is passed to fromJson, and that same instance is returned.
            AutoValue_CrashlyticsReport_CustomAttribute callbackAsDescendantClass =
            new AutoValue_CrashlyticsReport_CustomAttribute();

            callbackAsDescendantClass.fromJson(gson, jsonReader, optimizedJsonReader);

            return callbackAsDescendantClass;
        }
    }
}
