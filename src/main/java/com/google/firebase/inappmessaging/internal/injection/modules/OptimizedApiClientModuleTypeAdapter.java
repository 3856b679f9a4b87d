/*
 * Converts ApiClientModule objects to JSON and back. Apart from null, which it handles directly,
 * the work is done by the module's toJson$1077 and fromJson$1077, which receive the Gson instance
 * and the b or d helper stored by the constructor.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedApiClientModuleTypeAdapter extends TypeAdapter implements f {

    /**
     * Shared by both directions and passed unchanged to the module's JSON methods.
     */
    private com.google.gson.Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedApiClientModuleTypeAdapter(com.google.gson.Gson gson,
                                               b jsonReader,
                                               d jsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = jsonReader;
        this.optimizedJsonWriter = jsonWriter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter,
                      Object object) throws IOException {
        // Null is written as JSON null, so toJson$1077 is never called with a null receiver.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // A value of any other type fails with ClassCastException, because the raw adapter accepts
        // Object.
        ApiClientModule module = (ApiClientModule)object;
        module.toJson$1077(gson, jsonWriter, optimizedJsonWriter);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // The null token is consumed so the stream advances, and null is returned instead of an
        // empty module.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // An empty module is created and then filled in place by fromJson$1077.
        ApiClientModule module = new ApiClientModule();
        module.fromJson$1077(gson, jsonReader, optimizedJsonReader);
        return module;
    }

}
