/*
 * Serializes AnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactory objects to JSON and
 * restores them. Writing turns null into a JSON null and passes any other object to its
 * toJson$1158, together with the Gson instance and the stored d. Reading consumes a JSON null and
 * returns null; otherwise it builds a fresh factory and lets fromJson$1158 fill it from the reader
 * with the stored b. The constructor stores the Gson instance, the b and the d.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactoryTypeAdapter extends TypeAdapter implements f {

    /**
     * Forwarded as the first argument of every toJson$1158 and fromJson$1158 call.
     */
    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactoryTypeAdapter(com.google.gson.Gson gson,
                                                                                             b jsonReader,
                                                                                             d jsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = jsonReader;
        this.optimizedJsonWriter = jsonWriter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
        // Null is written as JSON null and needs no factory method.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // The raw TypeAdapter takes Object, so an object of any other type throws
        // ClassCastException at this cast.
        AnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactory factory = (AnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactory)object;
        factory.toJson$1158(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // Calling nextNull advances past the null token; without it the caller would see the same
        // token again.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }else {
            // The factory starts empty from its no-argument constructor; its state comes only from
            // fromJson$1158.
            AnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactory factory = new AnalyticsEventsModule_ProvidesAnalyticsConnectorEventsFactory();
            factory.fromJson$1158(gson, jsonReader, optimizedJsonReader);
            return factory;
        }
    }

}
