/*
 * Converts StubAnalyticsConnector values to and from JSON for Gson. JSON null and Java null map to
 * each other here, and every other value is handled by the connector's own toJson and fromJson
 * with the stored Gson instance and helper.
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

public class OptimizedStubAnalyticsConnectorTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedStubAnalyticsConnectorTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }
    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // The if/else has the same effect as an early return: null writes a JSON null, and
        // anything else is cast and serialized by the object itself.
        if (object == null) {
            out.nullValue();
        } else {
            ((StubAnalyticsConnector)object).toJson(this.gson, out, this.optimizedJsonWriter);
        }

    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Consuming the null token leaves the reader positioned after this value.
            in.skipValue();
            return null;
        }
        StubAnalyticsConnector object = new StubAnalyticsConnector();
        object.fromJson(gson, in, optimizedJsonReader);
        return object;
    }
}
