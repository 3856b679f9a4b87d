/*
 * Converts AnalyticsEventsModule objects to JSON and back. The adapter handles only JSON null
 * itself; otherwise it hands the stream to the module's own toJson$218 or fromJson$218, passing
 * along the Gson instance and the b or d helper it was built with. The three fields are set once
 * in the constructor and reused on every call.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAnalyticsEventsModuleTypeAdapter extends TypeAdapter implements f {

    /**
     * Passed unchanged into every toJson$218 and fromJson$218 call.
     */
    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAnalyticsEventsModuleTypeAdapter(com.google.gson.Gson gson,
                                                     b jsonReader,
                                                     d jsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = jsonReader;
        this.optimizedJsonWriter = jsonWriter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter,
                      Object object) throws IOException {
        // A null reference is written as JSON null, so toJson$218 is never called on null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // The adapter is raw, so an object that is not an AnalyticsEventsModule fails here with
        // ClassCastException.
        AnalyticsEventsModule module = (AnalyticsEventsModule)object;
        module.toJson$218(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // The null token must be consumed so the reader moves past it; the result is then null,
        // not an empty module.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // A new module from the no-argument constructor is filled by fromJson$218 and then
        // returned.
        AnalyticsEventsModule module = new AnalyticsEventsModule();
        module.fromJson$218(gson, jsonReader, optimizedJsonReader);
        return module;
    }

}
