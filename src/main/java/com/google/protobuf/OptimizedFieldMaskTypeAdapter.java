/*
 * Converts FieldMask objects to and from JSON with Gson. write opens an object and writes paths_
 * under tag 4053 with the adapter that a_2.a returns. It then lets the message's own toJsonBody
 * add further entries before the object is closed. read dispatches each entry on the int from
 * tagReader.a: tag 4053 fills paths_ using Gson's adapter for the list's type token, three fixed
 * tags are discarded, and any other tag is passed to FieldMask.fromJsonField with the same reader.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFieldMaskTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedFieldMaskTypeAdapter(Gson gson, b tagReader, d tagWriter) {
        this.gson = gson;
        this.tagReader = tagReader;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        FieldMask object = (FieldMask)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        if (
            (Object) object != 
            object.paths_
        ) {
            tagWriter.a(out, 4053);
            
            TypeAdapter pathsTypeAdapter = a_2.a(gson, new FieldMaskpaths_TypeToken(), object.paths_);
            pathsTypeAdapter.write(out, object.paths_);
        }
        // Runs after beginObject and before endObject, so whatever it writes lands inside the same
        // JSON object as paths_.
        object.toJsonBody(gson, out, tagWriter);
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // JSON null yields null and consumes the token, so no FieldMask is created.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        FieldMask object = new FieldMask();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 4053:
                    if (isValueNonNull) {
                        TypeAdapter pathsTypeAdapter = gson.getAdapter(new FieldMaskpaths_TypeToken());
                        object.paths_ =
                            (Internal.ProtobufList) pathsTypeAdapter.read(in);
                    } else {
                        // A null entry clears paths_ instead of leaving the list the new FieldMask
                        // was built with.
                        object.paths_ = null;
                        in.nextNull();
                    }
                    break;

                // Entries with these three tags are consumed here and never reach fromJsonField.
                case 728:
                case 4263:
                case 4417:
                    in.skipValue();
                    break;

                default:
                    // Any other tag goes to the message itself with the reader positioned at the
                    // value, and the loop relies on that call consuming the value before the next
                    // hasNext.
                    object.fromJsonField(gson, in, tag);
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
