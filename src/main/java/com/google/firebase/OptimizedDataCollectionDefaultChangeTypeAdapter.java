/*
 * Gson adapter for DataCollectionDefaultChange that handles JSON null itself and hands everything
 * else to the class's own toJson$2095 and fromJson$2095. It passes along the Gson instance and the
 * reader and writer given to its constructor.
 */
package com.google.firebase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDataCollectionDefaultChangeTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedDataCollectionDefaultChangeTypeAdapter(Gson gson, b jsonReader, d jsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = jsonReader;
        this.optimizedJsonWriter = jsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null object is written as JSON null; read turns JSON null back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((DataCollectionDefaultChange) value).toJson$2095(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() != JsonToken.NULL) {
            // Each read builds a new instance with enabled false; it stays false if the member is
            // absent or null.
            Object object = new DataCollectionDefaultChange();
            ((DataCollectionDefaultChange) object).fromJson$2095(this.gson, in, this.optimizedJsonReader);
            return object;
        } else {
            // skipValue consumes the null token so the stream moves past it.
            in.skipValue();
            return null;
        }
    }
}
