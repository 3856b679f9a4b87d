/*
 * Converts a StructuredQuery.CompositeFilter to and from a JSON object, with properties identified
 * by int indexes. write emits op_ as a number under 2324 and the filters_ list under 2342, then
 * calls toJsonBody$2351 for the rest of the body. read switches on the index fieldIndexer.a
 * returns for each entry: the list is read with the adapter Gson returns for its generic list
 * type, op_ through nextInt, a few indexes are dropped and every other index goes to
 * fromJsonField$2351. Every branch of the read loop ends in continue, so no case falls into
 * another.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedStructuredQuery$CompositeFilterTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$CompositeFilterTypeAdapter(Gson gson,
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
        final StructuredQuery.CompositeFilter compositeFilter = (StructuredQuery.CompositeFilter)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // op_ is written for every non-null filter, as a plain number; read accepts it only
        // through nextInt.
        fieldNameWriter.a(jsonWriter, 2324);
        jsonWriter.value(Integer.valueOf(compositeFilter.op_));
        if ((Object) compositeFilter != compositeFilter.filters_) {
            fieldNameWriter.a(jsonWriter, 2342);
            // A fresh token carries the full generic list type, so the element type reaches the
            // adapter lookup rather than a raw list type.
            final StructuredQuery$CompositeFilterfilters_TypeToken structuredQuery$CompositeFilterfilters_TypeToken = new StructuredQuery$CompositeFilterfilters_TypeToken();
            final Internal.ProtobufList<StructuredQuery.Filter> filters_ = compositeFilter.filters_;
            a_2.a(gson, structuredQuery$CompositeFilterfilters_TypeToken, filters_).write(jsonWriter, filters_);
        }
        // Runs after the known fields and before endObject, so its output stays inside the same
        // JSON object.
        compositeFilter.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.CompositeFilter compositeFilter = new StructuredQuery.CompositeFilter();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 2342: {
                    if (hasValue) {
                        // Built by the adapter Gson returns for the same list token write uses,
                        // replacing whatever list the new instance held.
                        compositeFilter.filters_ = (Internal.ProtobufList) gson.getAdapter(new StructuredQuery$CompositeFilterfilters_TypeToken()).read(jsonReader);
                        continue;
                    }
                    // A JSON null clears the list, and skipValue consumes the null token.
                    compositeFilter.filters_ = null;
                    jsonReader.skipValue();
                    continue;
                }
                case 2324: {
                    if (hasValue) {
                        // The loop runs once: nextInt either stores the value and reaches break,
                        // or throws.
                        while (true) {
                            try {
                                compositeFilter.op_ = jsonReader.nextInt();
                            }
                            catch (NumberFormatException ex) {
                                // A number or string nextInt cannot turn into an int, such as 1.5,
                                // is reported as Gson's JsonSyntaxException rather than a
                                // NumberFormatException.
                                throw new JsonSyntaxException(ex);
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
                default: {
                    switch (index) {
                        default: {
                            // Any index not listed below goes to the message, which has to consume
                            // the value so the loop can read the next entry.
                            compositeFilter.fromJsonField$2351(gson, jsonReader, index);
                            continue;
                        }
                        case 21:
                        case 2293: {
                            // These indexes are consumed and dropped; none of them reach
                            // fromJsonField$2351.
                            jsonReader.skipValue();
                            continue;
                        }
                        case 4417:
                        case 4263: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
        }
        jsonReader.endObject();
        return compositeFilter;
    }
}
