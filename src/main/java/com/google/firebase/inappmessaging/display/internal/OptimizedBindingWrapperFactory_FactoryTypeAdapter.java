/*
 * Reads and writes BindingWrapperFactory_Factory objects as JSON with Gson's streaming reader and
 * writer. The adapter resolves null itself and otherwise delegates to the target's toJson and
 * fromJson, passing the Gson instance and a helper that the constructor stored. All three fields
 * are assigned only there and shared by write and read.
 */
package com.google.firebase.inappmessaging.display.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBindingWrapperFactory_FactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedBindingWrapperFactory_FactoryTypeAdapter(Gson gson,
                                                             b optimizedJsonReader,
                                                             d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * value is typed Object because the adapter is raw; a non-null value that is not a
     * BindingWrapperFactory_Factory fails the cast.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((BindingWrapperFactory_Factory)value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * Peeking avoids constructing an object for JSON null; consuming that null with nextNull keeps
     * the stream aligned for later reads.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            BindingWrapperFactory_Factory factory = new BindingWrapperFactory_Factory();
            factory.fromJson(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
