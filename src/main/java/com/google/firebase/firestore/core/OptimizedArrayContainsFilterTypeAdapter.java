/*
 * Maps ArrayContainsFilter to and from JSON for Gson. The adapter writes or consumes a JSON null
 * itself; for any other value it hands the writer to toJson$984, or a fresh instance plus the
 * reader to fromJson$984, together with gson and the helper objects kept from the constructor.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedArrayContainsFilterTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    /**
     * Each argument is stored unchanged and later forwarded to the delegate calls in write and
     * read.
     */
    public OptimizedArrayContainsFilterTypeAdapter(Gson gson,
                                                   b    optimizedJsonReader,
                                                   d    optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter writer,
                      Object     object)
    throws
    IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((ArrayContainsFilter) object).toJson$984(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        // Checking with peek leaves the stream untouched; nextNull then consumes the null token.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        ArrayContainsFilter object = new ArrayContainsFilter();
        object.fromJson$984(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
