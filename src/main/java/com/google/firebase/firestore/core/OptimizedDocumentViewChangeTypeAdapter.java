/*
 * Gson TypeAdapter for DocumentViewChange that handles JSON null in both directions and otherwise
 * delegates. toJson$2402 writes a cast instance, and fromJson$2402 populates an instance created
 * with the no-argument constructor, each given gson and the stored reader or writer helper.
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

public class OptimizedDocumentViewChangeTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedDocumentViewChangeTypeAdapter(Gson gson,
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
        // Null is written as a JSON null here, since the cast below would pass null through to a
        // call that would throw.
        if (object == null) {
            writer.nullValue();
            return;
        }

        ((DocumentViewChange) object).toJson$2402(this.gson, writer, this.optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        // peek only inspects the token; nextNull is required to consume the null so the stream
        // advances.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }

        DocumentViewChange object = new DocumentViewChange();
        object.fromJson$2402(this.gson, reader, this.optimizedJsonReader);

        return object;
    }
}
