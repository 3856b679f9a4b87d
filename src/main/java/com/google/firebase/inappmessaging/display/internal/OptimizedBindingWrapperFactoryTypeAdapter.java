/*
 * Converts BindingWrapperFactory objects to and from JSON using Gson's streaming API. Null is
 * handled here in both directions; each real value is serialized by its own toJson and rebuilt by
 * creating an empty instance and calling fromJson. The Gson instance plus the reader and writer
 * helpers are captured once at construction and reused.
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

public class OptimizedBindingWrapperFactoryTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedBindingWrapperFactoryTypeAdapter(Gson gson,
                                                     b optimizedJsonReader,
                                                     d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * A null value becomes JSON null, so toJson is never invoked on null.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((BindingWrapperFactory)value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * A JSON null yields null after nextNull consumes the token; any other token starts a fresh
     * factory that fromJson fills from the current position.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            BindingWrapperFactory factory = new BindingWrapperFactory();
            factory.fromJson(this.gson, reader, this.optimizedJsonReader);
            return factory;
        }
    }
}
