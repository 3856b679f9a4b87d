/*
 * Converts ArrayValue messages to and from JSON objects for Gson, keyed by integer field ids
 * rather than by written names. write opens an object, passes id 1611 to nameWriter ahead of
 * values_, and serializes the list with the adapter tied to ArrayValuevalues_TypeToken. It then
 * hands the writer to the message's toJsonBody before closing the object. read builds a fresh
 * ArrayValue, takes one id at a time from nameReader, and puts the value for id 1611 back into
 * values_. Both directions use the three fields that the constructor sets once.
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

public class OptimizedArrayValueTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private d    nameWriter;
    private b    nameReader;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedArrayValueTypeAdapter(Gson gson, b nameReader, d nameWriter) {
        this.gson       = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // A null message becomes a bare JSON null with no object around it. read turns a null
        // token back into null, so the round trip holds.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final ArrayValue arrayValue = (ArrayValue)o;
        final Gson gson = this.gson;
        final d nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object)arrayValue != arrayValue.values_) {
            nameWriter.a(jsonWriter, 1611);
            a_2.a(gson, new ArrayValuevalues_TypeToken(), arrayValue.values_).write(jsonWriter, arrayValue.values_);
        }
        // This call sits after the known field and before endObject, so anything toJsonBody writes
        // stays inside this same object.
        arrayValue.toJsonBody(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final ArrayValue arrayValue = new ArrayValue();
        final Gson gson = this.gson;
        final b nameReader = this.nameReader;
        jsonReader.beginObject();
        fieldLoop:
        while (jsonReader.hasNext()) {
            // Each pass takes one id. The value that follows it must be consumed on every path,
            // either by a case or by skipValue, so that the next call starts at a name.
            final int fieldId = nameReader.a(jsonReader);
            // This loop body runs at most once. Each path either continues fieldLoop after
            // consuming the value, or falls through to skipValue and breaks.
            while (true) {
                // The token is peeked before the switch so a case can tell a JSON null from a real
                // value without consuming it.
                final boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldId) {
                    default: {
                        // No skipValue follows this call, so fromJsonField has to consume this
                        // field's value itself.
                        arrayValue.fromJsonField(gson, jsonReader, fieldId);
                        continue fieldLoop;
                    }
                    case 4263:
                    // Ids 4263 and 4417 keep nothing; skipValue drops their values whatever shape
                    // they have.
                    case 4417: {
                        break;
                    }
                    case 1611: {
                        if (notNull) {
                            // A non-null list is read with Gson's adapter for the same TypeToken
                            // that write uses.
                            arrayValue.values_ = (Internal.ProtobufList<Value>)gson.getAdapter(new ArrayValuevalues_TypeToken()).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A JSON null clears values_, and skipValue below then consumes the null
                        // token itself.
                        arrayValue.values_ = null;
                        break;
                    }
                    case 1009: {
                        // Id 1009 is dropped in the same way as the skipped ids above.
                        break;
                    }
                }
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return arrayValue;
    }
}
