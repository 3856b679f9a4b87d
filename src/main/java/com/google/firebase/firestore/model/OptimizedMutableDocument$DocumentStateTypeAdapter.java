/*
 * Converts MutableDocument.DocumentState constants to and from a fixed integer code for Gson.
 * write picks a code per constant and passes it to the writer helper's b method. read gets a code
 * from the reader helper's b method and switches on it to return the matching constant. The two
 * mappings must stay in sync, or values will not round-trip.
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

public class OptimizedMutableDocument$DocumentStateTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedMutableDocument$DocumentStateTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            Object state = value;
            // Each constant is written as a fixed index; anything else as -1.
            int index = -1;
            if (state == MutableDocument.DocumentState.HAS_LOCAL_MUTATIONS) {
                index = 3403;
            } else if (state == MutableDocument.DocumentState.SYNCED) {
                index = 2978;
            } else if (state == MutableDocument.DocumentState.HAS_COMMITTED_MUTATIONS) {
                index = 79;
            }

            this.optimizedJsonWriter.b(writer, index);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Unlike the object adapters, this consumes the null with nextNull() rather than
        // skipValue().
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // The codes match the ones in write: 79, 2978 and 3403 give back the same three constants.
        // Any other code, including the -1 written for an unmatched value, yields null.
        switch (this.optimizedJsonReader.b(reader)) {
            case 79:
                return MutableDocument.DocumentState.HAS_COMMITTED_MUTATIONS;
            case 2978:
                return MutableDocument.DocumentState.SYNCED;
            case 3403:
                return MutableDocument.DocumentState.HAS_LOCAL_MUTATIONS;
            default:
                return null;
        }
    }
}
