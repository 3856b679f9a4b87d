/*
 * Converts FiamImageLoader objects to and from JSON with Gson's streaming reader and writer. The
 * adapter takes care of null and leaves every real value to the loader's own toJson and fromJson,
 * passing the Gson instance and a helper that the constructor sets once and both directions share.
 */
package com.google.firebase.inappmessaging.display.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFiamImageLoaderTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;


    public OptimizedFiamImageLoaderTypeAdapter(Gson gson,
                                               b optimizedJsonReader,
                                               d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * A null loader is written as JSON null; a non-null one must be a FiamImageLoader or the cast
     * throws.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((FiamImageLoader) value).toJson(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * For a JSON null the method returns null without building a loader; otherwise a new loader is
     * returned only after fromJson finishes, so an IOException leaves no partial object with the
     * caller.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            FiamImageLoader loader = new FiamImageLoader();
            loader.fromJson(this.gson, reader, this.optimizedJsonReader);
            return loader;
        }
    }
}
