/*
 * Bridges Gson and the frame model object. write forwards non-null frames to toJson$1842, and read
 * forwards non-null input to fromJson$1842 on a new instance. The adapter holds only the Gson
 * instance and the reader and writer helpers from its constructor, and changes none of them after
 * construction.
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

public class OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_FrameTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    /**
     * Used only by write, as the third argument to toJson$1842.
     */
    private d optimizedJsonWriter;

    public OptimizedAutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_FrameTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // For example, writing a null frame inside an array yields a null element there without
        // touching the model code.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame) obj).toJson$1842(this.gson, jsonWriter, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null becomes a Java null; any other token starts a new frame object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame autoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame();
        autoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame.fromJson$1842(this.gson, jsonReader, this.optimizedJsonReader);
        return autoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame;
    }
}
