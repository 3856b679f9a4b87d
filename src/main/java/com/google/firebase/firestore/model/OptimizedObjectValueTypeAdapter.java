/*
 * Converts ObjectValue for Gson by passing the work to the value's own toJson$856 and fromJson$856
 * methods, together with the Gson instance and the reader and writer helpers fixed at
 * construction. read constructs an empty ObjectValue and lets fromJson$856 fill it.
 */
package com.google.firebase.firestore.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedObjectValueTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedObjectValueTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // Null goes through nullValue() so that toJson is only called on a real ObjectValue.
        if (value == null) {
            writer.nullValue();
        } else {
            ((ObjectValue)value).toJson$856(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null token is consumed with skipValue() and read back as null instead of
        // producing an empty ObjectValue.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            ObjectValue objectValue = new ObjectValue();
            objectValue.fromJson$856(this.gson, reader, this.optimizedJsonReader);
            return objectValue;
        }
    }
}
