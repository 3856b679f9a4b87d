/*
 * Gson adapter for Timestamp. It maps null to JSON null and back, and otherwise delegates to
 * toJson$490 and fromJson$490 with the Gson instance and the reader or writer kept from
 * construction.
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

public class OptimizedTimestampTypeAdapter extends TypeAdapter implements f {

    private Gson               gson;
    private b                  optimizedJsonReader;
    private d                  optimizedJsonWriter;


    public OptimizedTimestampTypeAdapter (Gson gson, b optimizedReader, d optimizedWriter) {
        this.gson                 = gson;
        this.optimizedJsonReader  = optimizedReader;
        this.optimizedJsonWriter  = optimizedWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {

        // A null timestamp is written as JSON null, matching the null check at the start of read.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }

        Timestamp timestamp = (Timestamp) obj;

        Gson gson                 = this.gson;
        d optimizedWriter         = this.optimizedJsonWriter;

        // Nothing is written around this call, so the full JSON shape is whatever toJson$490
        // produces.
        timestamp.toJson$490(gson, jsonWriter, optimizedWriter);

    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // A new Timestamp is created for each read and filled by fromJson$490, which gets the
        // reader positioned at the value's first token.
        Timestamp timestamp = new Timestamp();

        Gson gson               = this.gson;
        b optimizedReader = optimizedJsonReader;

        timestamp.fromJson$490(gson, jsonReader, optimizedReader);

        return timestamp;
    }


}
