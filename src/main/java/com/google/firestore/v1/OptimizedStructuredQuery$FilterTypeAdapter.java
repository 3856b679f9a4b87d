/*
 * Converts a StructuredQuery.Filter to and from a JSON object that holds a case number and one
 * filter value. write emits filterTypeCase_ under 3071, then the value under 2175 through the
 * adapter a_2.a returns for Object and that value, then toJsonBody$2351. read switches on the
 * index fieldIndexer.a returns per entry, storing the case with nextInt and reading the value with
 * an adapter chosen by the case already stored. Because read handles entries in stream order, the
 * case has to appear before the value for the typed adapter to be picked.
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

public class OptimizedStructuredQuery$FilterTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$FilterTypeAdapter(Gson gson,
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
        final StructuredQuery.Filter filter = (StructuredQuery.Filter)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The case goes out before the value so that read already holds it when it reaches 2175.
        fieldNameWriter.a(jsonWriter, 3071);
        jsonWriter.value(Integer.valueOf(filter.filterTypeCase_));
        if (filter != filter.filterType_) {
            fieldNameWriter.a(jsonWriter, 2175);
            // The value is passed with Object as its declared class under 2175.
            final Class<Object> clazz = Object.class;
            final Object filterType_ = filter.filterType_;
            a_2.a(gson, clazz, filterType_).write(jsonWriter, filterType_);
        }
        // Runs after the known fields and before endObject, so its output stays inside the same
        // JSON object.
        filter.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.Filter filter = new StructuredQuery.Filter();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                // Every branch of this inner switch ends in continue, so control never falls from
                // the default into case 3071 below.
                default: {
                    switch (index) {
                        case 1078:
                        case 1664:
                        case 2081: {
                            // These indexes, like 4417 and 4263 below, are consumed and dropped
                            // without reaching fromJsonField$2351.
                            jsonReader.skipValue();
                            continue;
                        }
                        default: {
                            // Any other index goes to the message, which has to consume the value
                            // so the next entry can be read.
                            filter.fromJsonField$2351(gson, jsonReader, index);
                            continue;
                        }
                        case 4417:
                        case 4263: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                case 3071: {
                    if (hasValue) {
                        while (true) {
                            try {
                                // The loop runs once: nextInt either stores the case and reaches
                                // break, or throws.
                                filter.filterTypeCase_ = jsonReader.nextInt();
                            }
                            catch (NumberFormatException ex) {
                                // A case that nextInt cannot turn into an int, such as 1.5, is
                                // reported as Gson's JsonSyntaxException.
                                throw new JsonSyntaxException(ex);
                            }
                            break;
                        }
                        continue;
                    }
                    // A null case is consumed and ignored, so filterTypeCase_ keeps the value the
                    // new instance started with.
                    jsonReader.skipValue();
                    continue;
                }
                case 2175: {
                    // If 2175 comes before 3071 in the input, the choice below uses whatever case
                    // is stored at that moment; any case other than 1, 2 or 3, such as 0 or 7,
                    // reads the value with Gson's adapter for Object instead of a filter message
                    // adapter.
                    if (hasValue) {
                        // The case, written first, picks the typed filter message: 1 composite,
                        // 2 field, 3 unary.
                        filter.filterType_ = gson.getAdapter((Class<?>) (filter.filterTypeCase_ == 1 ? StructuredQuery.CompositeFilter.class
                                : filter.filterTypeCase_ == 2 ? StructuredQuery.FieldFilter.class
                                : filter.filterTypeCase_ == 3 ? StructuredQuery.UnaryFilter.class : Object.class)).read(jsonReader);
                        continue;
                    }
                    // A JSON null clears the value, and skipValue consumes the null token.
                    filter.filterType_ = null;
                    jsonReader.skipValue();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return filter;
    }
}
