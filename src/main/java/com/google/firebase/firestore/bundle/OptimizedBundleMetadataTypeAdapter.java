/*
 * Gson type adapter that turns BundleMetadata into JSON and back. Nulls are handled here, while
 * non-null values are written by the object's toJson$2481 and built by fromJson$2481, both given
 * the gson, the reader or writer, and the helper objects stored by the constructor.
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

public class OptimizedBundleMetadataTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedBundleMetadataTypeAdapter(Gson gson,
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
        // Handled before the cast so a null value yields a JSON null instead of calling
        // toJson$2481 on null.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((BundleMetadata) object).toJson$2481(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        // The peek does not consume anything; nextNull must then consume the null token so the
        // stream moves past this value.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        BundleMetadata object = new BundleMetadata();
        object.fromJson$2481(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
