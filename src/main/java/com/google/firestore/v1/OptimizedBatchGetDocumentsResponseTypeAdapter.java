/*
 * Converts BatchGetDocumentsResponse to and from a JSON object whose keys are integer field ids.
 * write always puts resultCase_ first, under 497, and then result_, the transaction_ bytes and
 * readTime_, before toJsonBody adds more to the same object. read creates an empty response and
 * dispatches each id from nameReader. result_ takes its type from resultCase_ as already read, so
 * a case that appears later in the input comes too late to affect the type. Ids without a case go
 * to fromJsonField, and a small set of ids is skipped.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBatchGetDocumentsResponseTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private d    nameWriter;
    private b    nameReader;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBatchGetDocumentsResponseTypeAdapter(Gson gson, b nameReader, d nameWriter) {
        this.gson       = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // A null response is written as a bare JSON null, matching read's null handling.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final BatchGetDocumentsResponse batchGetDocumentsResponse = (BatchGetDocumentsResponse)o;
        final Gson gson = this.gson;
        final d nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        nameWriter.a(jsonWriter, 497);
        // This is written unconditionally and before result_, so a reader meets the case before
        // the value whose type depends on it.
        jsonWriter.value(Integer.valueOf(batchGetDocumentsResponse.resultCase_));
        if ((Object)batchGetDocumentsResponse != batchGetDocumentsResponse.result_) {
            nameWriter.a(jsonWriter, 4189);
            // result_ is written with declared type Object, since its class varies with
            // resultCase_.
            a_2.a(gson, Object.class, batchGetDocumentsResponse.result_).write(jsonWriter, batchGetDocumentsResponse.result_);
        }
        if ((Object)batchGetDocumentsResponse != batchGetDocumentsResponse.transaction_) {
            nameWriter.a(jsonWriter, 4568);
            // The transaction bytes use the ByteString class, the same class read asks Gson for.
            a_2.a(gson, ByteString.class, batchGetDocumentsResponse.transaction_).write(jsonWriter, batchGetDocumentsResponse.transaction_);
        }
        if ((Object)batchGetDocumentsResponse != batchGetDocumentsResponse.readTime_) {
            nameWriter.a(jsonWriter, 3481);
            a_2.a(gson, Timestamp.class, batchGetDocumentsResponse.readTime_).write(jsonWriter, batchGetDocumentsResponse.readTime_);
        }
        // This call comes after the known fields and before endObject, so its output stays inside
        // this object.
        batchGetDocumentsResponse.toJsonBody(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final BatchGetDocumentsResponse batchGetDocumentsResponse = new BatchGetDocumentsResponse();
        final Gson gson = this.gson;
        final b nameReader = this.nameReader;
        jsonReader.beginObject();
        fieldLoop:
        while (jsonReader.hasNext()) {
            // The value after each id must be consumed on every path so that the next id can be
            // read.
            final int fieldId = nameReader.a(jsonReader);
            // This loop body runs at most once; each case either continues fieldLoop or reaches
            // skipValue and breaks.
            while (true) {
                final boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldId) {
                    case 3481: {
                        if (notNull) {
                            // readTime_ is decoded with Gson's Timestamp adapter, mirroring the
                            // class used by write.
                            batchGetDocumentsResponse.readTime_ = (Timestamp)gson.getAdapter(Timestamp.class).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null readTime_ is stored as null, and skipValue then consumes the null
                        // token.
                        batchGetDocumentsResponse.readTime_ = null;
                        break;
                    }
                    default: {
                        // No skipValue follows this call, so fromJsonField is required to consume
                        // this field's value.
                        batchGetDocumentsResponse.fromJsonField(gson, jsonReader, fieldId);
                        continue fieldLoop;
                    }
                    case 2433:
                    case 3040:
                    case 4263:
                    case 4417:
                    // These five ids keep nothing; their values of any shape are discarded by
                    // skipValue.
                    case 4534: {
                        break;
                    }
                    case 497: {
                        if (notNull) {
                            try {
                                // Only values that fit exactly in an int are accepted here; 1.5 or
                                // a non-numeric string makes nextInt throw NumberFormatException.
                                batchGetDocumentsResponse.resultCase_ = jsonReader.nextInt();
                                continue fieldLoop;
                            }
                            catch (NumberFormatException ex) {
                                // The number error is wrapped so that callers see Gson's
                                // JsonSyntaxException.
                                throw new JsonSyntaxException(ex);
                            }
                        }
                        // A null case is skipped, so resultCase_ keeps its prior value for any
                        // later result_.
                        break;
                    }
                    case 4568: {
                        if (notNull) {
                            batchGetDocumentsResponse.transaction_ = (ByteString)gson.getAdapter(ByteString.class).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null transaction_ is stored as null and its token is skipped below.
                        batchGetDocumentsResponse.transaction_ = null;
                        break;
                    }
                    case 879: {
                        // Id 879 is discarded in the same way as the skipped group above.
                        break;
                    }
                    case 4189: {
                        if (notNull) {
                            // The case, written first, picks the type: 1 a found Document; a
                            // missing document's name (2) is a string, which Object keeps.
                            batchGetDocumentsResponse.result_ = (Object)gson.getAdapter((Class<?>) (batchGetDocumentsResponse.resultCase_ == 1 ? Document.class : Object.class)).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null result_ leaves resultCase_ untouched; only the value is cleared.
                        batchGetDocumentsResponse.result_ = null;
                        break;
                    }
                }
                // Consumes a value that a case did not read, so the next field name lines up.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return batchGetDocumentsResponse;
    }
}
