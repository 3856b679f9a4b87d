/*
 * Serializes the thread model object for Gson by forwarding to toJson$1353, and deserializes it by
 * creating an empty instance and calling fromJson$1353 on it. The Gson instance goes to both
 * calls, the reader helper only to reads and the writer helper only to writes.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_ThreadTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_ThreadTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Null is written as a JSON null literal rather than passed to toJson$1353.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread) obj).toJson$1353(this.gson, jsonWriter, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Skipping the null token keeps the reader in step with the surrounding structure
            // before null is returned.
            jsonReader.skipValue();
            return null;
        }
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread autoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread();
        // The model's fromJson$1353 works on the new instance, which is then returned as this
        // adapter's result.
        autoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.fromJson$1353(this.gson, jsonReader, this.optimizedJsonReader);
        return autoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread;
    }
}
