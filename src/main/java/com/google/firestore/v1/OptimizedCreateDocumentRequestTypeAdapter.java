/*
 * Converts CreateDocumentRequest messages to and from JSON objects for Gson. write emits parent,
 * collection id and document id as plain string values, and the document and mask by way of a_2.a.
 * Each entry is introduced by a numbered call on tagWriter, and the still-open writer is then
 * passed to toJsonBody$2351. read fills a new request entry by entry, using a switch on the
 * integer that fieldNameIndex returns for each name. Only the constructor assigns the three
 * fields.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCreateDocumentRequestTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCreateDocumentRequestTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        CreateDocumentRequest createDocumentRequest = (CreateDocumentRequest)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)createDocumentRequest != createDocumentRequest.parent_) {
            jsonEntryWriter.a(jsonWriter, 4428);
            // The string goes out through JsonWriter.value, so a null parent is written as a JSON
            // null rather than left out.
            jsonWriter.value(createDocumentRequest.parent_);
        }
        if ((Object)createDocumentRequest != createDocumentRequest.collectionId_) {
            jsonEntryWriter.a(jsonWriter, 1924);
            jsonWriter.value(createDocumentRequest.collectionId_);
        }
        if ((Object)createDocumentRequest != createDocumentRequest.documentId_) {
            jsonEntryWriter.a(jsonWriter, 2200);
            jsonWriter.value(createDocumentRequest.documentId_);
        }
        if ((Object)createDocumentRequest != createDocumentRequest.document_) {
            jsonEntryWriter.a(jsonWriter, 1590);
            Class<Document> documentClass = Document.class;
            Document document = createDocumentRequest.document_;
            a_2.a(gson, documentClass, document).write(jsonWriter, document);
        }
        if ((Object)createDocumentRequest != createDocumentRequest.mask_) {
            jsonEntryWriter.a(jsonWriter, 2688);
            Class<DocumentMask> maskClass = DocumentMask.class;
            DocumentMask mask = createDocumentRequest.mask_;
            a_2.a(gson, maskClass, mask).write(jsonWriter, mask);
        }
        // This call runs before endObject, so any entries it adds belong to this request object.
        createDocumentRequest.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        // A top-level JSON null yields a null request once skipValue has consumed the token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CreateDocumentRequest createDocumentRequest = new CreateDocumentRequest();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        // The label lets each successful read jump straight to the next name with continue fields.
        // That bypasses the nextNull call at the bottom, which only the null cases reach.
        fields: while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameIndex.a(jsonReader);
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                switch (fieldIndex) {
                    // These indices are matched but not stored; skipValue discards the whole
                    // value, including any nested object or array.
                    case 1142:
                    case 1556:
                    case 1796:
                    case 1931:
                    case 2003:
                    case 4263:
                    case 4417:
                        jsonReader.skipValue();
                        continue fields;
                    case 1590:
                        if (hasValue != 0) {
                            createDocumentRequest.document_ = (Document)gson.getAdapter(Document.class).read(jsonReader);
                            continue fields;
                        }
                        // A JSON null stores null and then breaks out of the switch so that
                        // nextNull consumes the null token. Without that step the reader would
                        // stay on the value and the next name read would fail.
                        createDocumentRequest.document_ = null;
                        break;
                    case 1924:
                        if (hasValue != 0) {
                            // A boolean token is turned into "true" or "false". Any other token
                            // goes to nextString, which in Gson also accepts numbers, so a value
                            // of 7 is stored as "7".
                            createDocumentRequest.collectionId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        createDocumentRequest.collectionId_ = null;
                        break;
                    case 2200:
                        if (hasValue != 0) {
                            createDocumentRequest.documentId_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        createDocumentRequest.documentId_ = null;
                        break;
                    case 2688:
                        if (hasValue != 0) {
                            createDocumentRequest.mask_ = (DocumentMask)gson.getAdapter(DocumentMask.class).read(jsonReader);
                            continue fields;
                        }
                        createDocumentRequest.mask_ = null;
                        break;
                    case 4428:
                        if (hasValue != 0) {
                            createDocumentRequest.parent_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            continue fields;
                        }
                        createDocumentRequest.parent_ = null;
                        break;
                    // Unlisted indices go to fromJsonField$2351, which must consume the value,
                    // since control continues at the next name.
                    default:
                        createDocumentRequest.fromJsonField$2351(gson, jsonReader, fieldIndex);
                        continue fields;
                }
                jsonReader.nextNull();
                break;
            }
        }
        jsonReader.endObject();
        return createDocumentRequest;
    }
}
