/*
 * Converts ModalBindingWrapper_Factory objects to and from JSON for Gson. Null values are handled
 * here, and all other content goes through the factory's toJson$989 and fromJson$989 with the
 * stored Gson instance and reader or writer helper.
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

public class OptimizedModalBindingWrapper_FactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedModalBindingWrapper_FactoryTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value writes JSON null. A non-null one is cast to ModalBindingWrapper_Factory, so a
     * mismatched type throws ClassCastException, and toJson$989 then writes its content.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException {
        if(o == null) {
            writer.nullValue();
        } else {
            ((ModalBindingWrapper_Factory)o).toJson$989(this.gson, writer, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Consuming the null token with nextNull keeps the reader in step before null is returned.
        // Any other token produces a new factory that fromJson$989 populates, and that factory is
        // the result.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            ModalBindingWrapper_Factory factory = new ModalBindingWrapper_Factory();
            factory.fromJson$989(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
