/*
 * Converts Int32Value messages to and from JSON with Gson. write opens an object, writes value_ as
 * a number under tag 3123 via tagWriter.a, then lets toJsonBody add its own entries before
 * closing. read builds a fresh Int32Value and parses tag 3123 with nextInt. It discards three
 * fixed tags and passes any other tag to fromJsonField with the reader at its value.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedInt32ValueTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedInt32ValueTypeAdapter(Gson gson, b tagReader, d tagWriter) {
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

        Int32Value object = (Int32Value)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        tagWriter.a(out, 3123);
        // Boxed with Integer.valueOf so the call selects JsonWriter.value(Number) and value_ is
        // written as a JSON number.
        out.value(Integer.valueOf(object.value_));
        // Runs before endObject, so its entries share the object with value_.
        object.toJsonBody(gson, out, tagWriter);
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        Int32Value object = new Int32Value();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 3123:
                    if (isValueNonNull) {
                        try {
                            // nextInt also accepts a quoted number such as "7". A value that is
                            // not an exact int, such as 7.5 or 3000000000, throws
                            // NumberFormatException, which is rethrown as JsonSyntaxException.
                            object.value_ = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A null is consumed but not stored, so value_ keeps what the new
                        // Int32Value started with.
                        in.nextNull();
                    }
                    break;

                // These three tags are consumed and dropped before they can reach fromJsonField.
                case 3390:
                case 4263:
                case 4417:
                    in.skipValue();
                    break;

                default:
                    // Any other tag goes to the message, which must consume the value for the loop
                    // to advance.
                    object.fromJsonField(gson, in, tag);
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
