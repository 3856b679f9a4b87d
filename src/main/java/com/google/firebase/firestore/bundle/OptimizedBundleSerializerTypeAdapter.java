/*
 * Reads and writes BundleSerializer values as JSON through Gson's TypeAdapter contract. The
 * adapter itself only deals with JSON null; everything else goes to the object's toJson$829 and
 * fromJson$829, which receive the gson and the reader or writer helper saved at construction.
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

public class OptimizedBundleSerializerTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedBundleSerializerTypeAdapter(Gson gson,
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
        // A null object is written as a JSON null and returns early, so the cast below only ever
        // sees a non-null value.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((BundleSerializer) object).toJson$829(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        // A blank instance from the no-argument constructor, whose state fromJson$829 fills in
        // from the reader.
        BundleSerializer object = new BundleSerializer();
        object.fromJson$829(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
