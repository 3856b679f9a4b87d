/*
 * Converts BeginTransactionResponse to and from a JSON object keyed by integer field ids. write
 * can emit the transaction_ bytes under 4568 through Gson's ByteString adapter, then calls
 * toJsonBody inside the same object. read fills a new response: id 4568 sets transaction_, three
 * ids are dropped, and every other id is passed to fromJsonField. The Gson instance and the name
 * reader and writer are set once in the constructor and are shared by write and read.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBeginTransactionResponseTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private d    nameWriter;
    private b    nameReader;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBeginTransactionResponseTypeAdapter(Gson gson, b nameReader, d nameWriter) {
        this.gson       = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // A null response is written as a bare JSON null, which read turns back into null.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final BeginTransactionResponse beginTransactionResponse = (BeginTransactionResponse)o;
        final Gson gson = this.gson;
        final d nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object)beginTransactionResponse != beginTransactionResponse.transaction_) {
            nameWriter.a(jsonWriter, 4568);
            // The ByteString class used here is the same one read requests, so the bytes
            // round-trip through a single adapter.
            a_2.a(gson, ByteString.class, beginTransactionResponse.transaction_).write(jsonWriter, beginTransactionResponse.transaction_);
        }
        // This call comes after transaction_ and before endObject, keeping its output inside this
        // object.
        beginTransactionResponse.toJsonBody(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final BeginTransactionResponse beginTransactionResponse = new BeginTransactionResponse();
        final Gson gson = this.gson;
        final b nameReader = this.nameReader;
        jsonReader.beginObject();
        fieldLoop:
        while (jsonReader.hasNext()) {
            // Each id's value must be consumed on every path so that the following nameReader call
            // starts at a name.
            final int fieldId = nameReader.a(jsonReader);
            // This loop body runs at most once; each path either continues fieldLoop or reaches
            // skipValue and breaks.
            while (true) {
                // The token is peeked before the switch so a case can react to a JSON null without
                // consuming it.
                final boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldId) {
                    default: {
                        // No skipValue follows this call, so fromJsonField must itself consume
                        // this field's value.
                        beginTransactionResponse.fromJsonField(gson, jsonReader, fieldId);
                        continue fieldLoop;
                    }
                    case 4534:
                    case 4263:
                    case 4417: {
                        // These three ids keep nothing on the response; skipValue discards their
                        // values of any shape.
                        break;
                    }
                    case 4568: {
                        if (notNull) {
                            // A non-null transaction is decoded with Gson's ByteString adapter.
                            beginTransactionResponse.transaction_ = (ByteString)gson.getAdapter(ByteString.class).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null clears transaction_, and skipValue below then consumes the null
                        // token.
                        beginTransactionResponse.transaction_ = null;
                        break;
                    }
                }
                // Consumes a value that a case did not read, keeping the reader on the next name.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return beginTransactionResponse;
    }
}
