/*
 * Maps BatchGetDocumentsRequest to and from a JSON object keyed by integer field ids. write always
 * emits consistencySelectorCase_ first, as a number under 2426, and then the selector, database_,
 * the documents_ list and mask_. It finishes by calling toJsonBody inside the same object. read
 * fills a new request one field at a time. The selector under 3693 is decoded with a type taken
 * from consistencySelectorCase_ as it stands when 3693 is reached, so input that puts the selector
 * before the case loses the specific type. Ids with no case go to the message's fromJsonField, and
 * the listed ids are skipped.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBatchGetDocumentsRequestTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private d    nameWriter;
    private b    nameReader;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBatchGetDocumentsRequestTypeAdapter(Gson gson, b nameReader, d nameWriter) {
        this.gson       = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // A null request is written as a bare JSON null, which read maps back to null.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final BatchGetDocumentsRequest batchGetDocumentsRequest = (BatchGetDocumentsRequest)o;
        final Gson gson = this.gson;
        final d nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        nameWriter.a(jsonWriter, 2426);
        // The case number comes before any other field so a reader meets it before the selector
        // whose type depends on it.
        jsonWriter.value(Integer.valueOf(batchGetDocumentsRequest.consistencySelectorCase_));
        if ((Object)batchGetDocumentsRequest != batchGetDocumentsRequest.consistencySelector_) {
            nameWriter.a(jsonWriter, 3693);
            // The selector is written with declared type Object, because the field holds a
            // different class for each case.
            a_2.a(gson, Object.class, batchGetDocumentsRequest.consistencySelector_).write(jsonWriter, batchGetDocumentsRequest.consistencySelector_);
        }
        if ((Object)batchGetDocumentsRequest != batchGetDocumentsRequest.database_) {
            nameWriter.a(jsonWriter, 3173);
            // database_ goes out as a JSON string; read also accepts a boolean or a number for it.
            jsonWriter.value(batchGetDocumentsRequest.database_);
        }
        if ((Object)batchGetDocumentsRequest != batchGetDocumentsRequest.documents_) {
            nameWriter.a(jsonWriter, 1852);
            a_2.a(gson, new BatchGetDocumentsRequestdocuments_TypeToken(), batchGetDocumentsRequest.documents_).write(jsonWriter, batchGetDocumentsRequest.documents_);
        }
        if ((Object)batchGetDocumentsRequest != batchGetDocumentsRequest.mask_) {
            nameWriter.a(jsonWriter, 2688);
            a_2.a(gson, DocumentMask.class, batchGetDocumentsRequest.mask_).write(jsonWriter, batchGetDocumentsRequest.mask_);
        }
        // This call runs after the known fields and before endObject, so whatever toJsonBody emits
        // stays inside this object.
        batchGetDocumentsRequest.toJsonBody(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final BatchGetDocumentsRequest batchGetDocumentsRequest = new BatchGetDocumentsRequest();
        final Gson gson = this.gson;
        final b nameReader = this.nameReader;
        jsonReader.beginObject();
        fieldLoop:
        while (jsonReader.hasNext()) {
            // Every path below must consume this id's value so that the next nameReader call lands
            // on a name.
            final int fieldId = nameReader.a(jsonReader);
            // This loop body runs at most once: a case either continues fieldLoop or falls to
            // skipValue and breaks out.
            while (true) {
                // The token is peeked before dispatch so each case can treat a JSON null apart
                // from a value.
                final boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldId) {
                    case 1852: {
                        if (notNull) {
                            batchGetDocumentsRequest.documents_ = (Internal.ProtobufList<String>)gson.getAdapter(new BatchGetDocumentsRequestdocuments_TypeToken()).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null list is stored as null, and the null token itself is consumed by
                        // skipValue below.
                        batchGetDocumentsRequest.documents_ = null;
                        break;
                    }
                    case 3526:
                    case 2678:
                    case 4263:
                    case 4417:
                    case 4534:
                    case 3040:
                    case 1931:
                    // These eight ids keep nothing on the request; skipValue discards their
                    // values, including whole objects or arrays.
                    case 3859: {
                        break;
                    }
                    case 3693: {
                        if (notNull) {
                            // The case, written first, picks the type: 5 new transaction options,
                            // 7 a read time; a transaction's bytes (4) come back in Gson's generic form.
                            batchGetDocumentsRequest.consistencySelector_ = (Object)gson.getAdapter((Class<?>) (batchGetDocumentsRequest.consistencySelectorCase_ == 5 ? TransactionOptions.class
                                    : batchGetDocumentsRequest.consistencySelectorCase_ == 7 ? Timestamp.class : Object.class)).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null selector clears only the value; consistencySelectorCase_ keeps
                        // whatever it already holds.
                        batchGetDocumentsRequest.consistencySelector_ = null;
                        break;
                    }
                    case 3173: {
                        // For a null, database_ is set to null and skipValue consumes the null
                        // token.
                        if (!notNull) {
                            batchGetDocumentsRequest.database_ = null;
                            break;
                        }
                        // A boolean is stored as its text, so true becomes "true". Strings and
                        // numbers go through nextString, which returns a number in its string
                        // form.
                        batchGetDocumentsRequest.database_ = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                        continue fieldLoop;
                    }
                    case 2688: {
                        if (notNull) {
                            // mask_ is read with Gson's DocumentMask adapter, the same class that
                            // write uses.
                            batchGetDocumentsRequest.mask_ = (DocumentMask)gson.getAdapter(DocumentMask.class).read(jsonReader);
                            continue fieldLoop;
                        }
                        batchGetDocumentsRequest.mask_ = null;
                        break;
                    }
                    case 2426: {
                        if (notNull) {
                            try {
                                // nextInt needs a value that fits exactly in an int. A value such
                                // as 5.5 makes it throw NumberFormatException, which is rethrown
                                // as a JsonSyntaxException so callers see Gson's parse error type.
                                batchGetDocumentsRequest.consistencySelectorCase_ = jsonReader.nextInt();
                                continue fieldLoop;
                            }
                            catch (NumberFormatException ex) {
                                throw new JsonSyntaxException(ex);
                            }
                        }
                        // A null case is skipped, and the field keeps its earlier value; a later
                        // selector then takes its type from that earlier value.
                        break;
                    }
                    default: {
                        // No skipValue follows this call, so fromJsonField must consume the value
                        // for any id it receives.
                        batchGetDocumentsRequest.fromJsonField(gson, jsonReader, fieldId);
                        continue fieldLoop;
                    }
                }
                // Consumes a value that a case did not read, keeping the reader aligned.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return batchGetDocumentsRequest;
    }
}
