/*
 * Converts a StructuredQuery.FieldReference to and from a JSON object whose only own property is
 * fieldPath_, identified by index 4618. write emits that string and then lets toJsonBody$2351 add
 * the rest of the body. read switches on the index fieldIndexer.a returns per entry: 4618 fills
 * fieldPath_, three indexes are dropped and every other index goes to fromJsonField$2351.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedStructuredQuery$FieldReferenceTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$FieldReferenceTypeAdapter(Gson gson,
                                                              b fieldIndexer,
                                                              d fieldNameWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldNameWriter = fieldNameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final StructuredQuery.FieldReference fieldReference = (StructuredQuery.FieldReference)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        if ((Object) fieldReference != fieldReference.fieldPath_) {
            fieldNameWriter.a(jsonWriter, 4618);
            // fieldPath_ goes out as a JSON string under 4618, the index read uses to fill it.
            jsonWriter.value(fieldReference.fieldPath_);
        }
        // Runs before endObject so its output stays inside the same JSON object.
        fieldReference.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.FieldReference fieldReference = new StructuredQuery.FieldReference();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 4618: {
                    if (hasValue) {
                        // A JSON boolean is accepted and stored as its text, so false becomes
                        // "false"; other tokens go through nextString.
                        fieldReference.fieldPath_ = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                        continue;
                    }
                    // A JSON null clears the path, and skipValue consumes the null token.
                    fieldReference.fieldPath_ = null;
                    jsonReader.skipValue();
                    continue;
                }
                default: {
                    // Every branch of this inner switch ends in continue, so control never falls
                    // from the default into case 2171 below.
                    switch (index) {
                        default: {
                            // Any other index goes to the message, which has to consume the value
                            // so the next entry can be read.
                            fieldReference.fromJsonField$2351(gson, jsonReader, index);
                            continue;
                        }
                        case 4263:
                        case 4417: {
                            // These indexes are consumed and dropped without reaching
                            // fromJsonField$2351.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                case 2171: {
                    // 2171 is consumed and dropped in the same way.
                    jsonReader.skipValue();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return fieldReference;
    }
}
