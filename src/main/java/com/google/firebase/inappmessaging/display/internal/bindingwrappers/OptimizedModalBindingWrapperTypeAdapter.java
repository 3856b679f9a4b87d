/*
 * Converts ModalBindingWrapper objects to and from JSON for Gson. This class handles only null,
 * while the wrapper's toJson$895 and fromJson$895 read or write the content using the Gson
 * instance and helpers given to the constructor.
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

public class OptimizedModalBindingWrapperTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedModalBindingWrapperTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * Null is emitted as a JSON null. Anything else is cast to ModalBindingWrapper, which fails
     * with ClassCastException for a different type, and it serializes itself.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((ModalBindingWrapper)o).toJson$895(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The null token has to be consumed with nextNull so the stream stays positioned
        // correctly. A non-null value yields a freshly constructed wrapper that fromJson$895 fills
        // from the reader.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            ModalBindingWrapper wrapper = new ModalBindingWrapper();
            wrapper.fromJson$895(this.gson, reader, this.optimizedJsonReader);
            return wrapper;
        }
    }
}
