/*
 * Handles Gson conversion of the operating system model object. Non-null values go to its
 * toJson$1786 and fromJson$1786 methods, along with the Gson instance and the reader or writer
 * helper that the constructor stored.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_OperatingSystemTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    /**
     * Forwarded to toJson$1786 on each non-null write and otherwise unused.
     */
    private d optimizedJsonWriter;

    public OptimizedAutoValue_CrashlyticsReport_Session_OperatingSystemTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Checking for null first avoids calling toJson$1786 on a null reference, which would
        // throw NullPointerException.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((AutoValue_CrashlyticsReport_Session_OperatingSystem) obj).toJson$1786(this.gson, jsonWriter, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // read returns the same instance it passed to fromJson$1786, so whatever that method sets
        // on it is the deserialized result.
        AutoValue_CrashlyticsReport_Session_OperatingSystem autoValue_CrashlyticsReport_Session_OperatingSystem = new AutoValue_CrashlyticsReport_Session_OperatingSystem();
        autoValue_CrashlyticsReport_Session_OperatingSystem.fromJson$1786(this.gson, jsonReader, this.optimizedJsonReader);
        return autoValue_CrashlyticsReport_Session_OperatingSystem;
    }
}
