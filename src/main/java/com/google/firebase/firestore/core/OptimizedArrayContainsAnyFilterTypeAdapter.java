/*
 * Gson TypeAdapter for ArrayContainsAnyFilter. write and read each settle the null case locally
 * and otherwise delegate: writing casts the value and calls toJson$1092, and reading creates an
 * ArrayContainsAnyFilter and calls fromJson$1092, passing gson and the stored optimizedJsonWriter
 * or optimizedJsonReader respectively.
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

public class OptimizedArrayContainsAnyFilterTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedArrayContainsAnyFilterTypeAdapter(Gson gson,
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
        // Null short-circuits to a JSON null so that toJson$1092 is only invoked on a real
        // instance.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((ArrayContainsAnyFilter) object).toJson$1092(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        // Constructed empty with the no-argument constructor; its contents are then read from the
        // current JSON value by fromJson$1092.
        ArrayContainsAnyFilter object = new ArrayContainsAnyFilter();
        object.fromJson$1092(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
