/*
 * Reads and writes FirebaseInAppMessagingDisplayRegistrar objects as JSON through Gson's streaming
 * reader and writer. Null is resolved in this adapter; for anything else, write hands the object
 * to its own toJson and read builds an empty registrar and lets fromJson populate it. The Gson
 * instance and both helpers are fixed at construction and reused on every call.
 */
package com.google.firebase.inappmessaging.display;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseInAppMessagingDisplayRegistrarTypeAdapter
extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingDisplayRegistrarTypeAdapter(Gson gson,
                                                                      b optimizedJsonReader,
                                                                      d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Emitting JSON null here means the registrar's toJson is only ever called on a real instance.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FirebaseInAppMessagingDisplayRegistrar)value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * Reading needs a no-argument constructor: the registrar is created empty and then filled in
     * place by fromJson, starting from the reader's current token, so an IOException there
     * propagates and no object is returned.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FirebaseInAppMessagingDisplayRegistrar registrar = new FirebaseInAppMessagingDisplayRegistrar();
            registrar.fromJson(this.gson, reader, this.optimizedJsonReader);
            return registrar;
        }
    }
}
