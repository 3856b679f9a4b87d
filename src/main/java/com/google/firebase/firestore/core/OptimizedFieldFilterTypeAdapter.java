/*
 * Reads and writes FieldFilter as JSON for Gson. JSON null is handled inside the adapter; any
 * other value is delegated to toJson$1995 on the cast object or to fromJson$1995 on a newly
 * constructed FieldFilter, with gson and the matching stored helper passed along.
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

public class OptimizedFieldFilterTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedFieldFilterTypeAdapter(Gson gson,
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
        // Null yields a JSON null and an early return, so toJson$1995 is not called on null.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((FieldFilter) object).toJson$1995(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        // Created empty with the no-argument constructor before fromJson$1995 reads into it.
        FieldFilter object = new FieldFilter();
        object.fromJson$1995(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
