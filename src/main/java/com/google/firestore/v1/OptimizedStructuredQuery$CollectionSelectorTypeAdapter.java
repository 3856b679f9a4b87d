/*
 * Converts a StructuredQuery.CollectionSelector to and from a JSON object through Gson's streaming
 * API, with each property identified by an int index instead of by text. write emits collectionId_
 * under 1924 and allDescendants_ under 1980, then lets the message add the rest of its body
 * through toJsonBody$2351. read switches on the int that fieldIndexer.a returns from the reader at
 * each entry, fills the matching field, drops a fixed set of indexes and hands every other index
 * to fromJsonField$2351. The three fields are set once in the constructor and only read
 * afterwards.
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

public class OptimizedStructuredQuery$CollectionSelectorTypeAdapter
extends TypeAdapter implements f
{
    /**
     * Supplies the Boolean adapter in read and is passed on to the message's own body and field
     * methods.
     */
    private Gson gson;
    private b fieldIndexer;
    private d fieldNameWriter;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQuery$CollectionSelectorTypeAdapter(Gson gson,
                                                                  b fieldIndexer,
                                                                  d fieldNameWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldNameWriter = fieldNameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // A null selector becomes a JSON null rather than an empty object, which is the same case
        // read checks for first.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final StructuredQuery.CollectionSelector collectionSelector = (StructuredQuery.CollectionSelector)o;
        final Gson gson = this.gson;
        final d fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        if ((Object) collectionSelector != collectionSelector.collectionId_) {
            fieldNameWriter.a(jsonWriter, 1924);
            jsonWriter.value(collectionSelector.collectionId_);
        }
        // The flag is a primitive and is written for every non-null selector; 1980 is the index
        // read uses to fill allDescendants_.
        fieldNameWriter.a(jsonWriter, 1980);
        jsonWriter.value(collectionSelector.allDescendants_);
        // Runs after the known fields and before endObject, so whatever the message writes lands
        // inside the same JSON object.
        collectionSelector.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token, so the caller's reader is left just past it.
            jsonReader.nextNull();
            return null;
        }
        final StructuredQuery.CollectionSelector collectionSelector = new StructuredQuery.CollectionSelector();
        final Gson gson = this.gson;
        final b fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int index = fieldIndexer.a(jsonReader);
            // Peeked before the switch so each case can tell a JSON null from a real value without
            // consuming anything.
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (index) {
                case 1924: {
                    if (hasValue) {
                        // A JSON boolean is accepted and stored as its text, so true becomes
                        // "true"; other tokens go through nextString.
                        collectionSelector.collectionId_ = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                        continue;
                    }
                    // A JSON null clears the id, and skipValue still has to consume the null token
                    // before the next entry.
                    collectionSelector.collectionId_ = null;
                    jsonReader.skipValue();
                    continue;
                }
                case 1980: {
                    if (hasValue) {
                        // Unboxed from Gson's Boolean adapter; a null value takes the branch below
                        // instead, so the flag keeps the value the new instance started with.
                        collectionSelector.allDescendants_ = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                    continue;
                }
                default: {
                    switch (index) {
                        default: {
                            // Any other index goes to the message, which has to consume the value
                            // itself or the next hasNext and index read would start in the wrong
                            // place.
                            collectionSelector.fromJsonField$2351(gson, jsonReader, index);
                            continue;
                        }
                        case 5001:
                        case 4417:
                        case 4263:
                        case 1142: {
                            // These indexes are consumed and dropped, so they never reach
                            // fromJsonField$2351.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
        }
        jsonReader.endObject();
        return collectionSelector;
    }
}
