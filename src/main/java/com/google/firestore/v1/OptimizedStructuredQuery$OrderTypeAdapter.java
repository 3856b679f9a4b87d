/*
 * Converts a StructuredQuery.Order to and from a JSON object, with properties identified by int
 * indexes. write emits the field reference under 1596 and direction_ as a number under 833, then
 * calls toJsonBody$2351. read switches on the index fieldIndexer.a returns per entry: the
 * reference goes through Gson's FieldReference adapter, direction_ through nextInt, some indexes
 * are dropped and every other index goes to fromJsonField$2351. Every branch of the read loop ends
 * in continue, so no case falls into another.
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

public class OptimizedStructuredQuery$OrderTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$OrderTypeAdapter(Gson gson, b fieldIndexer, d fieldNameWriter) {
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
        final StructuredQuery.Order order = (StructuredQuery.Order)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        if ((Object) order != order.field_) {
            fieldNameWriter.a(jsonWriter, 1596);
            final Class<StructuredQuery.FieldReference> clazz = StructuredQuery.FieldReference.class;
            final StructuredQuery.FieldReference fieldReference = order.field_;
            // The reference is written by the adapter a_2.a returns for the FieldReference class
            // and this value.
            a_2.a(gson, clazz, fieldReference).write(jsonWriter, fieldReference);
        }
        fieldNameWriter.a(jsonWriter, 833);
        // direction_ is written for every non-null order, as a plain number that read takes back
        // with nextInt.
        jsonWriter.value(Integer.valueOf(order.direction_));
        // Runs after the known fields and before endObject, so its output stays inside the same
        // JSON object.
        order.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.Order order = new StructuredQuery.Order();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 1596: {
                    if (hasValue) {
                        // Read with the adapter Gson returns for FieldReference, matching the
                        // class write uses under 1596.
                        order.field_ = (StructuredQuery.FieldReference) gson.getAdapter(StructuredQuery.FieldReference.class).read(jsonReader);
                        continue;
                    }
                    // A JSON null clears field_, and skipValue consumes the null token.
                    order.field_ = null;
                    jsonReader.skipValue();
                    continue;
                }
                default: {
                    // Every branch of this inner switch ends in continue, so control never falls
                    // from the default into case 1206 below.
                    switch (index) {
                        case 2742:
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
                            order.fromJsonField$2351(gson, jsonReader, index);
                            continue;
                        }
                    }
                }
                // 1206 is ignored, and its value is skipped here.
                case 1206: {
                    jsonReader.skipValue();
                    continue;
                }
                case 833: {
                    if (hasValue) {
                        while (true) {
                            try {
                                // The loop runs once: nextInt either stores direction_ and reaches
                                // break, or throws.
                                order.direction_ = jsonReader.nextInt();
                            }
                            catch (NumberFormatException ex) {
                                // A direction nextInt cannot turn into an int, such as 1.5, is
                                // reported as Gson's JsonSyntaxException.
                                throw new JsonSyntaxException(ex);
                            }
                            break;
                        }
                        continue;
                    }
                    // A null direction is consumed and ignored, so direction_ keeps the value the
                    // new instance started with.
                    jsonReader.skipValue();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return order;
    }
}
