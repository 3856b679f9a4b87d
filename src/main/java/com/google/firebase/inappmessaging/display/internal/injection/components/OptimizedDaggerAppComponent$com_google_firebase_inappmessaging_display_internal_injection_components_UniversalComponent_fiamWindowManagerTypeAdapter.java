/*
 * Converts the fiamWindowManager nested class of DaggerAppComponent to and from JSON for Gson. The
 * adapter deals only with null, and the nested object's toJson$1446 and fromJson$1446 read or
 * write its content using the Gson instance and helpers given at construction.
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

public class OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_fiamWindowManagerTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * The three arguments are stored as given, without checks, and are passed unchanged to every
     * later toJson$1446 or fromJson$1446 call.
     */
    public OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_fiamWindowManagerTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * Null is written as a JSON null. Any other value is cast to the nested fiamWindowManager
     * class, so a wrong type throws ClassCastException before output starts.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_fiamWindowManager)o).toJson$1446(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A null token is consumed with nextNull so the reader moves on, and null is returned.
        // Otherwise a new instance from the no-argument constructor is filled by fromJson$1446 and
        // returned.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_fiamWindowManager manager = new DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_fiamWindowManager();
            manager.fromJson$1446(this.gson, reader, this.optimizedJsonReader);
            return manager;
        }
    }
}
