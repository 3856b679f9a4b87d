/*
 * Converts a StructuredQuery.FieldFilter to and from a JSON object, with properties identified by
 * int indexes. write emits the field reference under 1596, op_ as a number under 2324 and the
 * Value under 3123, then calls toJsonBody$2351 for the rest of the body. read switches on the
 * index fieldIndexer.a returns per entry through three nested switches: nested messages go through
 * the adapters Gson returns for their classes, op_ through nextInt, a set of indexes is dropped
 * and every other index goes to fromJsonField$2351. Write and read use the same index for each
 * field, so a filter written here reads back into the same fields.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedStructuredQuery$FieldFilterTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$FieldFilterTypeAdapter(Gson gson,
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
        final StructuredQuery.FieldFilter fieldFilter = (StructuredQuery.FieldFilter)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        if ((Object) fieldFilter != fieldFilter.field_) {
            fieldNameWriter.a(jsonWriter, 1596);
            // The reference is written by the adapter a_2.a returns for the FieldReference class
            // and this value, under index 1596.
            final Class<StructuredQuery.FieldReference> clazz = StructuredQuery.FieldReference.class;
            final StructuredQuery.FieldReference fieldReference = fieldFilter.field_;
            a_2.a(gson, clazz, fieldReference).write(jsonWriter, fieldReference);
        }
        // op_ is written for every non-null filter, between the reference and the value.
        fieldNameWriter.a(jsonWriter, 2324);
        jsonWriter.value(Integer.valueOf(fieldFilter.op_));
        if ((Object) fieldFilter != fieldFilter.value_) {
            fieldNameWriter.a(jsonWriter, 3123);
            // The Value goes out under 3123, the index read uses to rebuild value_ with Gson's
            // adapter for Value.
            final Class<Value> clazz2 = Value.class;
            final Value value = fieldFilter.value_;
            a_2.a(gson, clazz2, value).write(jsonWriter, value);
        }
        // Runs after the known fields and before endObject, so its output stays inside the same
        // JSON object.
        fieldFilter.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.FieldFilter fieldFilter = new StructuredQuery.FieldFilter();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 3123: {
                    if (hasValue) {
                        // Gson's adapter for Value consumes the whole nested value before the loop
                        // moves to the next entry.
                        fieldFilter.value_ = (Value) gson.getAdapter(Value.class).read(jsonReader);
                        continue;
                    }
                    // A JSON null clears value_, and skipValue consumes the null token.
                    fieldFilter.value_ = null;
                    jsonReader.skipValue();
                    continue;
                }
                default: {
                    // Dispatch is split over nested switches; every branch ends in continue, so no
                    // case falls through into another.
                    switch (index) {
                        // These indexes are dropped, and their values are skipped here.
                        case 1206:
                        case 2293: {
                            jsonReader.skipValue();
                            continue;
                        }
                        case 2324: {
                            if (hasValue) {
                                while (true) {
                                    try {
                                        // The loop runs once: nextInt either stores op_ and
                                        // reaches break, or throws.
                                        fieldFilter.op_ = jsonReader.nextInt();
                                    }
                                    catch (NumberFormatException ex) {
                                        // A value nextInt cannot turn into an int, such as 2.5, is
                                        // reported as Gson's JsonSyntaxException.
                                        throw new JsonSyntaxException(ex);
                                    }
                                    break;
                                }
                                continue;
                            }
                            // A null op is consumed and ignored, so op_ keeps the value the new
                            // instance started with.
                            jsonReader.skipValue();
                            continue;
                        }
                        case 1596: {
                            if (hasValue) {
                                // Read with the adapter Gson returns for FieldReference, matching
                                // the class write uses under 1596.
                                fieldFilter.field_ = (StructuredQuery.FieldReference) gson.getAdapter(StructuredQuery.FieldReference.class).read(jsonReader);
                                continue;
                            }
                            // A JSON null clears field_, and skipValue consumes the null token.
                            fieldFilter.field_ = null;
                            jsonReader.skipValue();
                            continue;
                        }
                        default: {
                            switch (index) {
                                default: {
                                    // Any remaining index goes to the message, which has to
                                    // consume the value so the next entry can be read.
                                    fieldFilter.fromJsonField$2351(gson, jsonReader, index);
                                    continue;
                                }
                                case 3390:
                                case 4417:
                                case 4263: {
                                    // These indexes are consumed and dropped without reaching
                                    // fromJsonField$2351.
                                    jsonReader.skipValue();
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
        }
        jsonReader.endObject();
        return fieldFilter;
    }
}
