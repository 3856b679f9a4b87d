/*
 * Turns the device model object into JSON and back for Gson. The model's toJson$1026 and
 * fromJson$1026 do the field-level work, while this class handles nulls and casting.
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

/**
 * Extends TypeAdapter without type arguments, so write takes Object and read returns Object, and
 * the cast to the device type happens inside write.
 */
public class OptimizedAutoValue_CrashlyticsReport_Session_Event_DeviceTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAutoValue_CrashlyticsReport_Session_Event_DeviceTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null device is written as a JSON null and never reaches toJson$1026.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((AutoValue_CrashlyticsReport_Session_Event_Device) obj).toJson$1026(this.gson, jsonWriter, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // read builds the result in place: it creates an empty device, then hands it to
        // fromJson$1026 along with the reader.
        AutoValue_CrashlyticsReport_Session_Event_Device autoValue_CrashlyticsReport_Session_Event_Device = new AutoValue_CrashlyticsReport_Session_Event_Device();
        autoValue_CrashlyticsReport_Session_Event_Device.fromJson$1026(this.gson, jsonReader, this.optimizedJsonReader);
        return autoValue_CrashlyticsReport_Session_Event_Device;
    }
}
