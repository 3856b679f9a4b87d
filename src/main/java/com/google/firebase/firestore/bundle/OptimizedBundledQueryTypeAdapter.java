/*
 * Adapts BundledQuery for Gson. write emits JSON null for a null value or delegates to
 * toJson$1904, and read returns null on a JSON null or builds a new BundledQuery and lets
 * fromJson$1904 populate it.
 */
package com.google.firebase.firestore.bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBundledQueryTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedBundledQueryTypeAdapter(Gson gson,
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
        // Without this check the cast would succeed on null and the delegate call would throw a
        // NullPointerException.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((BundledQuery) object).toJson$1904(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        // Any token other than NULL is left unread here for fromJson$1904 to consume.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        BundledQuery object = new BundledQuery();
        object.fromJson$1904(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
