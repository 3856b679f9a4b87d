/*
 * Converts Int64Value messages to and from JSON with Gson. write opens an object, writes value_
 * under tag 3123 with the adapter that a_2.a returns for long.class, then lets toJsonBody add its
 * own entries before closing. read builds a fresh Int64Value and reads tag 3123 with Gson's Long
 * adapter. It discards three fixed tags and forwards any other tag, with the reader at its value,
 * to fromJsonField.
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

public class OptimizedInt64ValueTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedInt64ValueTypeAdapter(Gson gson, b tagReader, d tagWriter) {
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

        Int64Value object = (Int64Value)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        tagWriter.a(out, 3123);
        // The adapter is chosen by a_2.a from long.class and the current value, while read always
        // uses Gson's adapter for Long.class.
        TypeAdapter<Long> valueTypeAdapter = a_2.a(gson, long.class, object.value_);
        valueTypeAdapter.write(out, object.value_);
        // Runs before endObject, so its entries end up in the same JSON object as value_.
        object.toJsonBody(gson, out, tagWriter);
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // JSON null yields null and consumes the token, so no Int64Value is built.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Int64Value object = new Int64Value();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 3123:
                    if (isValueNonNull) {
                        TypeAdapter<Long> valueTypeAdapter = gson.getAdapter(Long.class);
                        object.value_ =
                            valueTypeAdapter.read(in);
                    } else {
                        // A null entry is consumed but not stored, so value_ keeps what the new
                        // Int64Value was built with.
                        in.nextNull();
                    }
                    break;

                // These three tags are consumed and dropped and never reach fromJsonField.
                case 3390:
                case 4263:
                case 4417:
                    in.skipValue();
                    break;

                default:
                    // Any other tag is passed to the message, which must consume the value before
                    // the loop's next hasNext.
                    object.fromJsonField(gson, in, tag);
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
