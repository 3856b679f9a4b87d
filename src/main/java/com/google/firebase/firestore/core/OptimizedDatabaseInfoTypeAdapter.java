/*
 * Converts DatabaseInfo to and from JSON for Gson by delegation. The adapter handles JSON null and
 * leaves all other encoding to the object's toJson$2385 and decoding to fromJson$2385, which get
 * the gson plus the stored optimizedJsonWriter or optimizedJsonReader.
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

public class OptimizedDatabaseInfoTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedDatabaseInfoTypeAdapter(Gson gson,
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
        // An early return writes JSON null so the cast and delegate call are reached only with an
        // instance.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((DatabaseInfo) object).toJson$2385(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        // When the next token is null it is consumed and null is returned; otherwise the token
        // stays for fromJson$2385.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        DatabaseInfo object = new DatabaseInfo();
        object.fromJson$2385(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
