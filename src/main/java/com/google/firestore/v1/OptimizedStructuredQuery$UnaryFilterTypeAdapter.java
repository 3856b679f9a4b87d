/*
 * Converts a StructuredQuery.UnaryFilter to and from a JSON object with an operand case, an
 * operand value and an op, each identified by an int index. write emits operandTypeCase_ under
 * 4769, the operand under 4585 through the adapter a_2.a returns for Object, op_ under 2324 and
 * then toJsonBody$2351. read switches on the index fieldIndexer.a returns per entry, storing the
 * numbers with nextInt and reading the operand with an adapter chosen by the case already stored.
 * Since read handles entries in stream order, the case has to appear before the operand for the
 * typed adapter to be picked.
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

public class OptimizedStructuredQuery$UnaryFilterTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$UnaryFilterTypeAdapter(Gson gson,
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
        final StructuredQuery.UnaryFilter unaryFilter = (StructuredQuery.UnaryFilter)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The case goes out before the operand so that read already holds it when it reaches 4585.
        fieldNameWriter.a(jsonWriter, 4769);
        jsonWriter.value(Integer.valueOf(unaryFilter.operandTypeCase_));
        if (unaryFilter != unaryFilter.operandType_) {
            fieldNameWriter.a(jsonWriter, 4585);
            final Class<Object> clazz = Object.class;
            final Object operandType_ = unaryFilter.operandType_;
            // The operand is passed with Object as its declared class under 4585.
            a_2.a(gson, clazz, operandType_).write(jsonWriter, operandType_);
        }
        // op_ is written for every non-null filter, after the operand.
        fieldNameWriter.a(jsonWriter, 2324);
        jsonWriter.value(Integer.valueOf(unaryFilter.op_));
        // Runs after the known fields and before endObject, so its output stays inside the same
        // JSON object.
        unaryFilter.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.UnaryFilter unaryFilter = new StructuredQuery.UnaryFilter();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                default: {
                    // Every branch of this inner switch ends in continue, so control never falls
                    // from the default into case 2324 below.
                    switch (index) {
                        case 4769: {
                            if (hasValue) {
                                while (true) {
                                    try {
                                        // The loop runs once: nextInt either stores the case and
                                        // reaches break, or throws.
                                        unaryFilter.operandTypeCase_ = jsonReader.nextInt();
                                    }
                                    catch (NumberFormatException ex) {
                                        // A case nextInt cannot turn into an int, such as 2.5, is
                                        // reported as Gson's JsonSyntaxException.
                                        throw new JsonSyntaxException(ex);
                                    }
                                    break;
                                }
                                continue;
                            }
                            // A null case is consumed and ignored, so operandTypeCase_ keeps the
                            // value the new instance started with.
                            jsonReader.skipValue();
                            continue;
                        }
                        case 4417:
                        case 4263: {
                            // These indexes are consumed and dropped without reaching
                            // fromJsonField$2351.
                            jsonReader.skipValue();
                            continue;
                        }
                        default: {
                            // Any other index goes to the message, which has to consume the value
                            // so the next entry can be read.
                            unaryFilter.fromJsonField$2351(gson, jsonReader, index);
                            continue;
                        }
                    }
                }
                case 2324: {
                    if (hasValue) {
                        while (true) {
                            try {
                                // The loop runs once: nextInt either stores op_ and reaches break,
                                // or throws.
                                unaryFilter.op_ = jsonReader.nextInt();
                            }
                            catch (NumberFormatException ex2) {
                                // An op nextInt cannot turn into an int is reported as Gson's
                                // JsonSyntaxException.
                                throw new JsonSyntaxException(ex2);
                            }
                            break;
                        }
                        continue;
                    }
                    // A null op is consumed and ignored, so op_ keeps the value the new instance
                    // started with.
                    jsonReader.skipValue();
                    continue;
                }
                case 2293: {
                    // 2293 is consumed and dropped, as is 1206 below.
                    jsonReader.skipValue();
                    continue;
                }
                case 1206: {
                    jsonReader.skipValue();
                    continue;
                }
                case 4585: {
                    // If 4585 comes before 4769 in the input, the choice below uses whatever case
                    // is stored at that moment; any case other than 2, such as 0 or 1, reads the
                    // operand with Gson's adapter for Object instead of the FieldReference
                    // adapter.
                    if (hasValue) {
                        // The case, written first, picks the type: 2 is a field reference.
                        unaryFilter.operandType_ = gson.getAdapter((Class<?>) (unaryFilter.operandTypeCase_ == 2 ? StructuredQuery.FieldReference.class : Object.class)).read(jsonReader);
                        continue;
                    }
                    // A JSON null clears the operand, and skipValue consumes the null token.
                    unaryFilter.operandType_ = null;
                    jsonReader.skipValue();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return unaryFilter;
    }
}
