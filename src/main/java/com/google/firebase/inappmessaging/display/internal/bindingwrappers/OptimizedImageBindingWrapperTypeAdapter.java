/*
 * Converts ImageBindingWrapper objects to and from JSON for Gson. The wrapper's own toJson$1240
 * and fromJson$1240 methods do the field-level work, receiving the Gson instance and the reader or
 * writer helper stored at construction.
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

public class OptimizedImageBindingWrapperTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedImageBindingWrapperTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value is written as JSON null. Any other value is cast to ImageBindingWrapper, so an
     * object of another type fails with ClassCastException before anything is written.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((ImageBindingWrapper)o).toJson$1240(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null must be consumed with nextNull so the reader advances past it and yields
        // null. Any other token gets a new empty wrapper that fromJson$1240 fills in place.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            ImageBindingWrapper wrapper = new ImageBindingWrapper();
            wrapper.fromJson$1240(this.gson, reader, this.optimizedJsonReader);
            return wrapper;
        }
    }
}
