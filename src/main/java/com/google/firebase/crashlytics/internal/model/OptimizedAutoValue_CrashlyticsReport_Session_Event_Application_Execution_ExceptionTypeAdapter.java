/*
 * Converts the exception model object to and from JSON for Gson, leaving the field work to the
 * model's own toJson$1830 and fromJson$1830 methods. A JSON null and a Java null map to each
 * other, and every other value passes through those methods with the Gson instance and the reader
 * or writer helper stored here.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_ExceptionTypeAdapter extends TypeAdapter implements f {
    /**
     * Assigned only in the constructor and forwarded unchanged to each model call.
     */
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_ExceptionTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null value writes a JSON null; any other value is cast, so an object of another class
        // throws ClassCastException.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception) obj).toJson$1830(this.gson, jsonWriter, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consumes the null token so the stream is left positioned after it.
            jsonReader.skipValue();
            return null;
        }
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception autoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception();
        autoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception.fromJson$1830(this.gson, jsonReader, this.optimizedJsonReader);
        return autoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception;
    }
}
