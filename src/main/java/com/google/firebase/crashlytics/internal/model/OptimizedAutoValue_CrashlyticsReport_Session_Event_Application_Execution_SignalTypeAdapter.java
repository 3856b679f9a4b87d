/*
 * Reads and writes the signal model object through Gson by delegating to its toJson$1550 and
 * fromJson$1550 methods. Those methods receive the stream plus the Gson instance and helper
 * objects this adapter was built with, and null is handled here before any delegation.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_SignalTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    /**
     * Held only to be passed through to fromJson$1550 on each non-null read.
     */
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_SignalTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Signal) obj).toJson$1550(this.gson, jsonWriter, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // peek looks at the next token without consuming it, so a null must still be skipped
        // explicitly before returning.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A blank instance is created with the no-argument constructor and then handed to
        // fromJson$1550 with the reader; that same instance is returned.
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Signal autoValue_CrashlyticsReport_Session_Event_Application_Execution_Signal = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Signal();
        autoValue_CrashlyticsReport_Session_Event_Application_Execution_Signal.fromJson$1550(this.gson, jsonReader, this.optimizedJsonReader);
        return autoValue_CrashlyticsReport_Session_Event_Application_Execution_Signal;
    }
}
