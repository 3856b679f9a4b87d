/*
 * Maps each MutableDocument.DocumentType constant to a fixed integer code and back for Gson. write
 * compares the value against the four constants by identity, then hands the chosen code to the
 * writer helper's b method. read obtains a code from the reader helper's b method and switches on
 * it. The code pairs in both methods must be kept identical for a value to survive a round trip.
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

public class OptimizedMutableDocument$DocumentTypeTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMutableDocument$DocumentTypeTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            Object type = value;
            // Each constant is written as a fixed index; anything else as -1.
            int index = -1;
            if (type == MutableDocument.DocumentType.FOUND_DOCUMENT) {
                index = 2998;
            } else if (type == MutableDocument.DocumentType.INVALID) {
                index = 356;
            } else if (type == MutableDocument.DocumentType.NO_DOCUMENT) {
                index = 3444;
            } else if (type == MutableDocument.DocumentType.UNKNOWN_DOCUMENT) {
                index = 594;
            }

            this.optimizedJsonWriter.b(writer, index);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed with nextNull() before the reader helper is consulted.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // For example, INVALID is written as 356 and a read of 356 returns INVALID. Codes outside
        // 356, 594, 2998 and 3444, such as the -1 fallback, come back as null.
        switch (this.optimizedJsonReader.b(reader)) {
            case 356:
                return MutableDocument.DocumentType.INVALID;
            case 594:
                return MutableDocument.DocumentType.UNKNOWN_DOCUMENT;
            case 2998:
                return MutableDocument.DocumentType.FOUND_DOCUMENT;
            case 3444:
                return MutableDocument.DocumentType.NO_DOCUMENT;
            default:
                return null;
        }
    }
}
