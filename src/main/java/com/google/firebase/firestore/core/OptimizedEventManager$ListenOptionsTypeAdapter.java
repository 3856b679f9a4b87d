/*
 * Serializes EventManager.ListenOptions through Gson. This adapter decides only the null case; a
 * present value is cast and written by its toJson$837, and a present JSON value is read into a new
 * ListenOptions by fromJson$837, each call getting gson and the stored helper for its direction.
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

public class OptimizedEventManager$ListenOptionsTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedEventManager$ListenOptionsTypeAdapter(Gson gson,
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
        // Returning after nullValue keeps null away from the cast and the toJson$837 call.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((EventManager.ListenOptions) object).toJson$837(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        // The nested class is instantiated with no arguments and filled in from the reader by
        // fromJson$837.
        EventManager.ListenOptions object = new EventManager.ListenOptions();
        object.fromJson$837(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
