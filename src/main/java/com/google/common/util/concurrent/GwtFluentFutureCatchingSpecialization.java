/*
 * Gives subclasses of this AbstractFuture a JSON read path and a JSON write path. c brackets a
 * loop between beginObject and endObject and passes each int key from fieldReader.a through d to
 * the overload a. f brackets g, which passes the writer and fieldWriter to another overload a.
 */
package com.google.common.util.concurrent;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public abstract class GwtFluentFutureCatchingSpecialization<V> extends AbstractFuture<V> {
    // Reads the fields of a JSON object into this instance.
    public final void c(Gson gson, JsonReader reader, b fieldReader) throws IOException {
        // Throws unless the reader is positioned at the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            d(gson, reader, fieldReader.a(reader));
        }
        reader.endObject();
    }

    protected final void d(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        a(gson, reader, fieldIndex);
    }

    // Writes this instance as a JSON object.
    public final void f(Gson gson, JsonWriter writer, d fieldWriter) throws IOException {
        writer.beginObject();
        g(gson, writer, fieldWriter);
        writer.endObject();
    }

    protected final void g(Gson gson, JsonWriter writer, d fieldWriter) {
        a(gson, writer, fieldWriter);
    }
}
