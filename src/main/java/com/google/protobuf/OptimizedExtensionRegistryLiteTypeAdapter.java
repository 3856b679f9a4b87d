/*
 * Converts ExtensionRegistryLite objects to and from JSON objects with Gson, using the Gson
 * instance and the tag reader and writer that the constructor keeps. write opens an object, writes
 * extensionsByNumber under tag 619 through tagWriter.a with the adapter that a_2.a returns, and
 * closes the object. read builds a fresh ExtensionRegistryLite and takes an int from tagReader.a
 * for each entry. Tag 619 fills extensionsByNumber with Gson's adapter for the map's type token,
 * and every other entry is skipped.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedExtensionRegistryLiteTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedExtensionRegistryLiteTypeAdapter(Gson gson, b tagReader, d tagWriter) {
        this.gson = gson;
        this.tagReader = tagReader;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null registry becomes JSON null rather than an empty object, and read turns that null
        // back into null.
        if (value == null) {
            out.nullValue();
            return;
        }

        ExtensionRegistryLite object = (ExtensionRegistryLite)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        if (
            object != 
            object.extensionsByNumber
        ) {
            tagWriter.a(out, 619);
            
            TypeAdapter extensionsByNumberTypeAdapter = a_2.a(gson, new ExtensionRegistryLiteextensionsByNumberTypeToken(), object.extensionsByNumber);
            extensionsByNumberTypeAdapter.write(out, object.extensionsByNumber);
        }
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // JSON null yields null without building an object, and skipValue consumes the token so
        // the reader is left after it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        ExtensionRegistryLite object = new ExtensionRegistryLite();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            // Peeked once per entry, so the case below can choose between reading the map and
            // consuming a null.
            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 619:
                    if (isValueNonNull) {
                        TypeAdapter extensionsByNumberTypeAdapter = gson.getAdapter(new ExtensionRegistryLiteextensionsByNumberTypeToken());
                        object.extensionsByNumber =
                            (Map) extensionsByNumberTypeAdapter.read(in);
                    } else {
                        // An explicit null clears the map, and nextNull still has to consume the
                        // token or the next hasNext would see it.
                        object.extensionsByNumber = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown tags are consumed and dropped, so extra keys in the input do not
                    // fail the read.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
