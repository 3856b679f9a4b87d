/*
 * Converts DaggerUniversalComponent objects to and from JSON for Gson. The adapter handles only
 * null, and the component's toJson$2303 and fromJson$2303 do the field work with the Gson instance
 * and helpers stored by the constructor.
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

public class OptimizedDaggerUniversalComponentTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDaggerUniversalComponentTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * Null becomes a JSON null. A non-null value is cast to DaggerUniversalComponent, throwing
     * ClassCastException for any other type, and writes itself through toJson$2303.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((DaggerUniversalComponent)o).toJson$2303(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The null token is consumed with nextNull so the reader stays aligned, and null is
        // returned. Any other token yields a new component that fromJson$2303 populates in place
        // before it is returned.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            DaggerUniversalComponent component = new DaggerUniversalComponent();
            component.fromJson$2303(this.gson, reader, this.optimizedJsonReader);
            return component;
        }
    }
}
