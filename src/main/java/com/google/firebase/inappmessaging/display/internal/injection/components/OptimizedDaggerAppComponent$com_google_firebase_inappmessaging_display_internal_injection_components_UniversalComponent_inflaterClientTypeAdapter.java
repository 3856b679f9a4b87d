/*
 * Converts the inflaterClient nested class of DaggerAppComponent to and from JSON for Gson. Apart
 * from null handling, all work is done by the nested object's toJson$113 and fromJson$113, which
 * receive the Gson instance and the stored reader or writer helper.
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

public class OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_inflaterClientTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * Keeps the Gson instance and both helpers exactly as passed, unchecked, for use on every read
     * and write this adapter performs.
     */
    public OptimizedDaggerAppComponent$com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_inflaterClientTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value yields JSON null. A non-null value is cast to the nested inflaterClient class,
     * throwing ClassCastException for any other type, and writes itself via toJson$113.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_inflaterClient)o).toJson$113(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The reader is peeked so a JSON null can be consumed with nextNull and returned as null.
        // Any other token causes a freshly constructed instance to be populated by fromJson$113.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_inflaterClient client = new DaggerAppComponent.com_google_firebase_inappmessaging_display_internal_injection_components_UniversalComponent_inflaterClient();
            client.fromJson$113(this.gson, reader, this.optimizedJsonReader);
            return client;
        }
    }
}
