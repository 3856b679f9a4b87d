/*
 * Converts StubAnalyticsConnector.AnalyticsConnectorHandle values to and from JSON for Gson. It
 * handles null itself and passes every other value to the handle's own toJson or fromJson, along
 * with the stored Gson instance and the matching stored helper.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedStubAnalyticsConnector$AnalyticsConnectorHandleTypeAdapter extends TypeAdapter implements f {

    // Fields.
    private Gson                 gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedStubAnalyticsConnector$AnalyticsConnectorHandleTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // A null value becomes a JSON null. Any other value must be an AnalyticsConnectorHandle,
        // or the cast below throws ClassCastException.
        if (object == null) {
            out.nullValue();
            return;
        }

        ((StubAnalyticsConnector.AnalyticsConnectorHandle)object).toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // skipValue consumes the null token so the reader is past it before null is returned.
            in.skipValue(); 
            return null;
        }

        // The no-argument constructor gives an empty handle, which fromJson then fills from the
        // stream.
        StubAnalyticsConnector.AnalyticsConnectorHandle object = new StubAnalyticsConnector.AnalyticsConnectorHandle();
        object.fromJson(gson, in, optimizedJsonReader);
        return object;
    }
}
