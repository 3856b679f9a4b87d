/*
 * Maps UpdateDocumentRequest to and from a JSON object for Gson, with each entry keyed by an int
 * field number. write emits document_, updateMask_, mask_ and currentDocument_ under 1590, 4944,
 * 2688 and 2729, each through an adapter found for its declared class, then lets the message write
 * the rest with toJsonBody$2351. read starts from a new request, maps every entry name to a number
 * with fieldNameIndex, and reads those four fields with Gson's adapter for their class. A field's
 * number has to be the same in write and read for it to survive a round trip, and entries with
 * other numbers are skipped or passed to fromJsonField$2351.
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

public class OptimizedUpdateDocumentRequestTypeAdapter extends TypeAdapter implements f {

    /**
     * Called with each field's number just before the field's value is written.
     */
    private d tagWriter;
    private Gson gson;
    /**
     * Supplies the int that read compares for each entry name.
     */
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUpdateDocumentRequestTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null request becomes a JSON null, which read maps back to null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        UpdateDocumentRequest updateDocumentRequest =
                (UpdateDocumentRequest) obj;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        // Fields go out in a fixed order, but read has a separate branch per number, so it accepts
        // them in any order.
        if ((Object) updateDocumentRequest != updateDocumentRequest.document_) {
            jsonEntryWriter.a(jsonWriter, 1590);
            Class<Document> cls = Document.class;
            Document document = updateDocumentRequest.document_;
            a_2.a(gson, cls, document).write(
                    jsonWriter, document);
        }
        // updateMask_ and mask_ share the class DocumentMask; only their numbers, 4944 and 2688,
        // keep them apart when read.
        if ((Object) updateDocumentRequest != updateDocumentRequest.updateMask_) {
            jsonEntryWriter.a(jsonWriter, 4944);
            Class<DocumentMask> cls2 = DocumentMask.class;
            DocumentMask documentMask =
                    updateDocumentRequest.updateMask_;
            a_2.a(gson, cls2, documentMask).write(
                    jsonWriter, documentMask);
        }
        if ((Object) updateDocumentRequest != updateDocumentRequest.mask_) {
            jsonEntryWriter.a(jsonWriter, 2688);
            Class<DocumentMask> cls3 = DocumentMask.class;
            DocumentMask documentMask2 =
                    updateDocumentRequest.mask_;
            a_2.a(gson, cls3, documentMask2).write(
                    jsonWriter, documentMask2);
        }
        if ((Object) updateDocumentRequest != updateDocumentRequest.currentDocument_) {
            jsonEntryWriter.a(jsonWriter, 2729);
            Class<Precondition> cls4 = Precondition.class;
            Precondition precondition =
                    updateDocumentRequest.currentDocument_;
            a_2.a(gson, cls4, precondition).write(
                    jsonWriter, precondition);
        }
        // The message adds its own entries inside the still-open object, so endObject must follow
        // this call.
        updateDocumentRequest.toJsonBody$2351(
                gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and yields null rather than an empty request.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            boolean z;
            // Any field that has no entry in the JSON keeps the value the new request starts with.
            UpdateDocumentRequest updateDocumentRequest =
                    new UpdateDocumentRequest();
            Gson gson = this.gson;
            b fieldNameIndex =
                    this.fieldNameIndex;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Every path through the inner loop ends in break, so it runs once for each entry.
                int indexOf = fieldNameIndex.a(jsonReader);
                while (true) {
                    // Read before any branch consumes the value, so each object field can tell a
                    // JSON null from a real object.
                    z = jsonReader.peek() != JsonToken.NULL;
                    if (indexOf == 1232) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 1590) {
                        // A null document sets the field to null, and nextNull below consumes the
                        // token.
                        if (z) {
                            updateDocumentRequest.document_ = (Document) gson.getAdapter(
                                    Document.class).read(jsonReader);
                            break;
                        }
                        updateDocumentRequest.document_ = null;
                    } else if (indexOf == 1931 || indexOf == 2003 || indexOf == 2498) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 2688) {
                        if (z) {
                            // This branch and the 4944 branch use the same adapter class; which
                            // field receives the object depends only on the number.
                            updateDocumentRequest.mask_ = (DocumentMask) gson.getAdapter(
                                    DocumentMask.class).read(jsonReader);
                            break;
                        }
                        updateDocumentRequest.mask_ = null;
                    } else if (indexOf == 2729) {
                        if (z) {
                            updateDocumentRequest.currentDocument_ = (Precondition) gson.getAdapter(
                                    Precondition.class).read(jsonReader);
                            break;
                        }
                        updateDocumentRequest.currentDocument_ = null;
                    } else if (indexOf == 4263 || indexOf == 4417) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4944) {
                        if (z) {
                            updateDocumentRequest.updateMask_ = (DocumentMask) gson.getAdapter(
                                    DocumentMask.class).read(jsonReader);
                            break;
                        }
                        updateDocumentRequest.updateMask_ = null;
                    } else {
                        // The message must consume the entry's value itself, since this branch
                        // neither reads nor skips it.
                        updateDocumentRequest.fromJsonField$2351(
                                gson, jsonReader, indexOf);
                        break;
                    }
                    // Reached only when one of the four object fields held a JSON null; the field
                    // was set to null above, and this consumes the null token.
                    jsonReader.nextNull();
                    break;
                }
            }
            // Closes the object after every entry has been consumed by one branch or another.
            jsonReader.endObject();
            return updateDocumentRequest;
        }
    }
}
