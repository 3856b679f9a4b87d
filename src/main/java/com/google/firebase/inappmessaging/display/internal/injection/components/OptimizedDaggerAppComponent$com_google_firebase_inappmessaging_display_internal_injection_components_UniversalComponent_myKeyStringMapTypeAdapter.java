/*
 * Converts the myKeyStringMap nested class of DaggerAppComponent to and from JSON for Gson. The
 * adapter handles null itself, and the object's toJson$2434 and fromJson$2434 carry the content
 * using the Gson instance and helpers provided to the constructor.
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

public class OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_myKeyStringMapTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * Holds the three constructor arguments as given, without checks, and hands them unchanged to
     * toJson$2434 and fromJson$2434 on every call.
     */
    public OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_myKeyStringMapTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * Null is written as a JSON null. Otherwise the value is cast to the nested myKeyStringMap
     * class, so a mismatched type throws ClassCastException, and serializes itself.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_myKeyStringMap)o).toJson$2434(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Consuming a null token with nextNull keeps the stream in position before null is
        // returned. Any other token gives a new empty instance that fromJson$2434 fills from the
        // reader.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_myKeyStringMap map = new DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_myKeyStringMap();
            map.fromJson$2434(this.gson, reader, this.optimizedJsonReader);
            return map;
        }
    }
}
