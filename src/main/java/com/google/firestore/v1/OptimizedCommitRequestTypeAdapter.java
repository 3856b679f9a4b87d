/*
 * Maps CommitRequest to and from a JSON object keyed by integer field ids. write emits database_
 * as a string, the writes_ list through the adapter tied to CommitRequestwrites_TypeToken, and the
 * transaction_ bytes through the ByteString adapter, then lets toJsonBody add to the same object.
 * read creates an empty request and dispatches each id from nameReader. Ids 3173, 3418 and 4568
 * fill those three fields, five ids are skipped, and the rest go to fromJsonField. All of this
 * uses the Gson instance and the name reader and writer that the constructor stores.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCommitRequestTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private d    nameWriter;
    private b    nameReader;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCommitRequestTypeAdapter(Gson gson, b nameReader, d nameWriter) {
        this.gson       = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // A null request is written as a bare JSON null, and read maps that back to null.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final CommitRequest commitRequest = (CommitRequest)o;
        final Gson gson = this.gson;
        final d nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object)commitRequest != commitRequest.database_) {
            nameWriter.a(jsonWriter, 3173);
            // database_ is written as a JSON string; read also accepts a boolean or a number for
            // it.
            jsonWriter.value(commitRequest.database_);
        }
        if ((Object)commitRequest != commitRequest.writes_) {
            nameWriter.a(jsonWriter, 3418);
            // writes_ uses the same TypeToken that read uses, so the Write element type is kept on
            // both sides.
            a_2.a(gson, new CommitRequestwrites_TypeToken(), commitRequest.writes_).write(jsonWriter, commitRequest.writes_);
        }
        if ((Object)commitRequest != commitRequest.transaction_) {
            nameWriter.a(jsonWriter, 4568);
            a_2.a(gson, ByteString.class, commitRequest.transaction_).write(jsonWriter, commitRequest.transaction_);
        }
        // This call sits after the known fields and before endObject, so its output stays inside
        // this object.
        commitRequest.toJsonBody(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final CommitRequest commitRequest = new CommitRequest();
        final Gson gson = this.gson;
        final b nameReader = this.nameReader;
        jsonReader.beginObject();
        fieldLoop:
        while (jsonReader.hasNext()) {
            // The value after each id must be consumed on every path, or the next id would be read
            // from the middle of a value.
            final int fieldId = nameReader.a(jsonReader);
            // This loop body runs at most once; every path either continues fieldLoop or falls to
            // skipValue and breaks.
            while (true) {
                // The token is peeked before dispatch so a case can tell a JSON null from a value
                // without consuming it.
                final boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldId) {
                    default: {
                        // No skipValue follows this call, so fromJsonField must consume the value
                        // for the id it receives.
                        commitRequest.fromJsonField(gson, jsonReader, fieldId);
                        continue fieldLoop;
                    }
                    case 3526:
                    case 4263:
                    case 4417:
                    case 4534: {
                        // These four ids keep nothing; skipValue discards their values, including
                        // nested objects and arrays.
                        break;
                    }
                    case 3418: {
                        if (notNull) {
                            commitRequest.writes_ = (Internal.ProtobufList<Write>)gson.getAdapter(new CommitRequestwrites_TypeToken()).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null list is stored as null, and the null token is consumed by
                        // skipValue below.
                        commitRequest.writes_ = null;
                        break;
                    }
                    case 3173: {
                        if (!notNull) {
                            // For a null, database_ becomes null and skipValue consumes the null
                            // token.
                            commitRequest.database_ = null;
                            break;
                        }
                        // A boolean is stored as its text, so true becomes "true". Numbers come
                        // through nextString in their string form.
                        commitRequest.database_ = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                        continue fieldLoop;
                    }
                    case 1989: {
                        // Id 1989 is discarded in the same way as the skipped group above.
                        break;
                    }
                    case 4568: {
                        if (notNull) {
                            // A non-null transaction is decoded with the ByteString adapter, the
                            // same class that write uses.
                            commitRequest.transaction_ = (ByteString)gson.getAdapter(ByteString.class).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null clears transaction_, and skipValue below then consumes the null
                        // token.
                        commitRequest.transaction_ = null;
                        break;
                    }
                }
                // Consumes a value that a case did not read, keeping the reader on the next name.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return commitRequest;
    }
}
