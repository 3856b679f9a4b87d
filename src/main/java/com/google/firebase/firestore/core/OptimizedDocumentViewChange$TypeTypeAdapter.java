/*
 * Encodes DocumentViewChange.Type constants as fixed integers and decodes them back. write
 * compares the value by identity against the four listed constants and passes the matching id to
 * optimizedJsonWriter.b, while read takes the integer from optimizedJsonReader.b and switches on
 * it. JSON null is handled in both directions.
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

public class OptimizedDocumentViewChange$TypeTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedDocumentViewChange$TypeTypeAdapter(Gson gson,
                                                       b    optimizedJsonReader,
                                                       d    optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * For example ADDED is passed as 1725 and REMOVED as 2489; a value matching none of the four
     * goes out as -1.
     */
    @Override
    public void write(JsonWriter writer,
                      Object     object)
    throws
    IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }

        // Write the numeric id of the enum constant.
        this.optimizedJsonWriter.b(writer,
                                   object == DocumentViewChange.Type.ADDED    ?  1725 :
                                   object == DocumentViewChange.Type.MODIFIED ?  4291 :
                                   object == DocumentViewChange.Type.METADATA ?  3938 :
                                   object == DocumentViewChange.Type.REMOVED  ?  2489 :
                                   -1);
    }


    @Override
    public Object read(JsonReader reader)
    throws
    IOException {
        // Consumes a JSON null and returns null before any integer read is attempted.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Read the numeric id and map it back to the enum constant.
        switch (this.optimizedJsonReader.b(reader)) {
            // These cases must mirror the ids used in write: 4291 comes back as MODIFIED and 3938
            // as METADATA.
            case  1725: return DocumentViewChange.Type.ADDED;
            case  4291: return DocumentViewChange.Type.MODIFIED;
            case  2489: return DocumentViewChange.Type.REMOVED;
            case  3938: return DocumentViewChange.Type.METADATA;

            // An unknown id, including the -1 written for an unlisted value, reads back as null
            // rather than failing.
            default:    return null;
        }
    }
}
