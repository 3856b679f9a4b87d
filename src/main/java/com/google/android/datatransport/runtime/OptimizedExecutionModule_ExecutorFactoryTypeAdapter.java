/*
 * Writes ExecutionModule_ExecutorFactory as an empty JSON object. On reading, it returns a new
 * instance after passing the reader and fieldLookup to the class's static a method; no field of
 * the instance is written or set here.
 */
package com.google.android.datatransport.runtime;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedExecutionModule_ExecutorFactoryTypeAdapter
extends TypeAdapter
implements f {

    private b fieldLookup;

    /**
     * Keeps the name reader that read uses; the Gson instance and name writer aren't needed.
     */
    public OptimizedExecutionModule_ExecutorFactoryTypeAdapter(Gson gson,
                                                               b fieldLookup,
                                                               d optimizedJsonWriter) {
        this.fieldLookup = fieldLookup;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        if (object == null) {
            out.nullValue();
        } else {
            // Non-null values always become {}, since nothing is written between these two calls.
            out.beginObject();
            out.endObject();
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ExecutionModule_ExecutorFactory result = new ExecutionModule_ExecutorFactory();

        // The static call's return value is ignored; result is returned exactly as the constructor
        // made it.
        ExecutionModule_ExecutorFactory.a(in, this.fieldLookup);

        return result;
    }
}
