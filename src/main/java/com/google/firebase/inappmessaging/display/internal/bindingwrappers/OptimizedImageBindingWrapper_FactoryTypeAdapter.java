/*
 * Converts ImageBindingWrapper_Factory objects to and from JSON for Gson. Null is handled here,
 * and everything else goes to the factory's own toJson$1378 and fromJson$1378 with the Gson
 * instance and the helper objects kept from the constructor.
 */
package com.google.firebase.inappmessaging.display.internal.bindingwrappers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedImageBindingWrapper_FactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedImageBindingWrapper_FactoryTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * Null becomes a JSON null. A non-null value is cast to ImageBindingWrapper_Factory, which
     * throws ClassCastException for any other type, and then it writes itself via toJson$1378.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((ImageBindingWrapper_Factory)o).toJson$1378(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Peeking first lets a JSON null be consumed and returned as null without building
        // anything. Otherwise a factory created with its no-argument constructor is populated by
        // fromJson$1378 and returned.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            ImageBindingWrapper_Factory factory = new ImageBindingWrapper_Factory();
            factory.fromJson$1378(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
