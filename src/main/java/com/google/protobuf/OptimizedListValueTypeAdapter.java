/*
 * Converts ListValue messages to and from JSON with Gson. write opens an object, writes values_
 * under tag 1611 with the adapter that a_2.a returns for the list's type token, then lets
 * toJsonBody add its own entries before closing. read builds a fresh ListValue and fills values_
 * for tag 1611 with Gson's adapter for the same token. It discards tags 4263, 4417 and 1009 and
 * forwards every other tag to fromJsonField.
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

public class OptimizedListValueTypeAdapter extends TypeAdapter implements f {
    private b tagReader;
    private d tagWriter;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListValueTypeAdapter(Gson gson, b tagReader, d tagWriter) {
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

        ListValue object = (ListValue)value;

        Gson gson = this.gson;
        
        d tagWriter = this.tagWriter;
        
        out.beginObject();
        
        if (
            (Object) object != 
            object.values_
        ) {
            tagWriter.a(out, 1611);
            
            // The adapter comes from a_2.a given the type token and the current list, while read
            // asks Gson for the token's adapter.
            TypeAdapter valuesTypeAdapter = a_2.a(gson, new ListValuevalues_TypeToken(), object.values_);
            valuesTypeAdapter.write(out, object.values_);
        }
        // Runs after values_ and before endObject, so its entries land inside the same object.
        object.toJsonBody(gson, out, tagWriter);
        
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // JSON null yields null and consumes the token, so no ListValue is created.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        ListValue object = new ListValue();

        Gson gson = this.gson;
        
        b tagReader = this.tagReader;
        
        in.beginObject();
        
        while (in.hasNext()) {
            int tag = tagReader.a(in);

            // Peeked once per entry, so the case for 1611 can choose between reading the list and
            // consuming a null.
            boolean isValueNonNull = (in.peek() != JsonToken.NULL);

            switch (tag) {
                case 1611:
                    if (isValueNonNull) {
                        TypeAdapter valuesTypeAdapter = gson.getAdapter(new ListValuevalues_TypeToken());
                        object.values_ =
                            (Internal.ProtobufList) valuesTypeAdapter.read(in);
                    } else {
                        // A null entry clears values_ instead of keeping the list the new
                        // ListValue was built with.
                        object.values_ = null;
                        in.nextNull();
                    }
                    break;

                // Tags 4263, 4417 and 1009 are all consumed and discarded, so none of them reaches
                // fromJsonField.
                case 4263:
                case 4417:
                    in.skipValue();
                    break;

                case 1009:
                    in.skipValue();
                    break;

                default:
                    // Any other tag is handed to the message with the reader at its value, and the
                    // loop relies on that call consuming it.
                    object.fromJsonField(gson, in, tag);
                    break;
            }
        }
        in.endObject();

        return object;
    }
}
