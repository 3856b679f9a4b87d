/*
 * Converts the providesApplication nested class of DaggerAppComponent to and from JSON for Gson.
 * Null is handled here, and every non-null value goes through the object's toJson$2248 or
 * fromJson$2248 together with the Gson instance and the stored reader or writer helper.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_providesApplicationTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * Stores the Gson instance and both helpers as passed, unchecked. Every subsequent toJson$2248
     * or fromJson$2248 call receives these same objects.
     */
    public OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_providesApplicationTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value produces JSON null. Any other value is cast to the nested providesApplication
     * class, so an object of another type fails with ClassCastException before writing.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_providesApplication)o).toJson$2248(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed with nextNull and returned as null so the reader advances
        // correctly. Otherwise a new instance built with the no-argument constructor is filled by
        // fromJson$2248 and returned.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_providesApplication application = new DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_providesApplication();
            application.fromJson$2248(this.gson, reader, this.optimizedJsonReader);
            return application;
        }
    }
}
