/*
 * Converts a StructuredQuery.Projection to and from a JSON object whose own property is the
 * fields_ list of field references under index 3207. write emits the list with an adapter for its
 * full generic type and then calls toJsonBody$2351. read switches on the index fieldIndexer.a
 * returns per entry: 3207 rebuilds the list with the adapter Gson returns for the same list token,
 * three indexes are dropped and every other index goes to fromJsonField$2351.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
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

public class OptimizedStructuredQuery$ProjectionTypeAdapter
extends TypeAdapter implements f
{
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$ProjectionTypeAdapter(Gson gson,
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
        final StructuredQuery.Projection projection = (StructuredQuery.Projection)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        if ((Object) projection != projection.fields_) {
            fieldNameWriter.a(jsonWriter, 3207);
            // A fresh token carries the full generic list type, so the element type reaches the
            // adapter lookup rather than a raw list type.
            final StructuredQuery$Projectionfields_TypeToken structuredQuery$Projectionfields_TypeToken = new StructuredQuery$Projectionfields_TypeToken();
            final Internal.ProtobufList<StructuredQuery.FieldReference> fields_ = projection.fields_;
            a_2.a(gson, structuredQuery$Projectionfields_TypeToken, fields_).write(jsonWriter, fields_);
        }
        // Runs after the list and before endObject, so its output stays inside the same JSON
        // object.
        projection.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.Projection projection = new StructuredQuery.Projection();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 1941: {
                    // 1941 is consumed and dropped without reaching fromJsonField$2351.
                    jsonReader.skipValue();
                    continue;
                }
                case 3207: {
                    if (hasValue) {
                        // Built by the adapter Gson returns for the same list token write uses,
                        // replacing whatever list the new instance held.
                        projection.fields_ = (Internal.ProtobufList) gson.getAdapter(new StructuredQuery$Projectionfields_TypeToken()).read(jsonReader);
                        // Here break leaves only the switch, so the loop moves on to the next
                        // entry just as continue does in the other adapters.
                        break;
                    }
                    // A JSON null clears the list, and skipValue consumes the null token.
                    projection.fields_ = null;
                    jsonReader.skipValue();
                    break;
                }
                default: {
                    // 4417 and 4263 are dropped; any other index goes to the message, which has to
                    // consume the value so the next entry can be read.
                    if (index != 4417 && index != 4263) {
                        projection.fromJsonField$2351(gson, jsonReader, index);
                        break;
                    }
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        return projection;
    }
}
