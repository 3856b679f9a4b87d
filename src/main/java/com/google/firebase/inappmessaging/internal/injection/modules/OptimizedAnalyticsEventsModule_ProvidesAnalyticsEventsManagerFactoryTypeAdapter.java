/*
 * Reads and writes AnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactory objects as JSON.
 * The field handling is done by the factory's own toJson$892 and fromJson$892; this adapter
 * supplies the Gson instance and the b or d given to its constructor, and handles the null case in
 * both directions. For example, writing null produces a JSON null, and reading a JSON null
 * consumes it and returns null.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactoryTypeAdapter extends TypeAdapter implements f {

    /**
     * The same Gson instance is used for every write and read through this adapter.
     */
    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactoryTypeAdapter(com.google.gson.Gson gson,
                                                                                           b jsonReader,
                                                                                           d jsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = jsonReader;
        this.optimizedJsonWriter = jsonWriter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
        // A null reference becomes a JSON null, and the method returns before any cast.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Since the adapter is raw, any object that is not this factory type throws
        // ClassCastException here.
        AnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactory factory = (AnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactory)object;
        factory.toJson$892(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // The null token must be consumed with nextNull, or the reader would stay on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }else {
            // A new factory from the no-argument constructor gets its contents from fromJson$892.
            AnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactory factory = new AnalyticsEventsModule_ProvidesAnalyticsEventsManagerFactory();
            factory.fromJson$892(gson, jsonReader, optimizedJsonReader);
            return factory;
        }
    }

}
