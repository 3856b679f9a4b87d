/*
 * Converts DocumentChange messages to and from JSON objects for Gson. write emits the document,
 * the target id list and the removed target id list by way of a_2.a, and after each list its
 * memoized serialized size as a number. Every entry is preceded by a numbered call on tagWriter,
 * and toJsonBody$2351 then adds its entries before the object closes. read fills a new
 * DocumentChange, choosing the target by the integer fieldNameIndex returns for each name, and
 * wraps number parse failures as JsonSyntaxException. The constructor sets the three fields, which
 * are only read afterward.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

public class OptimizedDocumentChangeTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentChangeTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // Both list entries share this local; it holds whichever list is being written at the
        // time.
        Internal.IntList intList;
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        DocumentChange documentChange = (DocumentChange)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)documentChange != documentChange.document_) {
            jsonEntryWriter.a(jsonWriter, 1590);
            Class<Document> documentClass = Document.class;
            Document document = documentChange.document_;
            a_2.a(gson, documentClass, document).write(jsonWriter, document);
        }
        if ((Object)documentChange != documentChange.targetIds_) {
            jsonEntryWriter.a(jsonWriter, 1373);
            Class<Internal.IntList> intListClass = Internal.IntList.class;
            intList = documentChange.targetIds_;
            a_2.a(gson, intListClass, intList).write(jsonWriter, intList);
        }
        // The size entries have no guard and are written on every call. Each is an int boxed with
        // Integer.valueOf so that JsonWriter.value(Number) takes it.
        jsonEntryWriter.a(jsonWriter, 3473);
        int n = documentChange.targetIdsMemoizedSerializedSize;
        jsonWriter.value(Integer.valueOf(n));
        if ((Object)documentChange != documentChange.removedTargetIds_) {
            jsonEntryWriter.a(jsonWriter, 39);
            Class<Internal.IntList> intListClass = Internal.IntList.class;
            intList = documentChange.removedTargetIds_;
            a_2.a(gson, intListClass, intList).write(jsonWriter, intList);
        }
        jsonEntryWriter.a(jsonWriter, 4724);
        int n2 = documentChange.removedTargetIdsMemoizedSerializedSize;
        jsonWriter.value(Integer.valueOf(n2));
        documentChange.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DocumentChange documentChange = new DocumentChange();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameIndex.a(jsonReader);
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                // The branch map is as follows. 39 is the removed target ids, 1373 the target ids,
                // 1590 the document, and 3473 and 4724 the two sizes. 2003, 3120, 4078, 4263 and
                // 4417 are skipped. Any other index goes to fromJsonField$2351, which must consume
                // the value.
                if (fieldIndex != 39) {
                    if (fieldIndex != 1373) {
                        if (fieldIndex != 1590) {
                            if (fieldIndex == 2003 || fieldIndex == 3120) {
                                jsonReader.skipValue();
                                break;
                            }
                            if (fieldIndex != 3473) {
                                if (fieldIndex == 4078 || fieldIndex == 4263 || fieldIndex == 4417) {
                                    jsonReader.skipValue();
                                    break;
                                }
                                if (fieldIndex != 4724) {
                                    documentChange.fromJsonField$2351(gson, jsonReader, fieldIndex);
                                    break;
                                }
                                // When the size holds a JSON null, nothing is assigned and the
                                // field keeps the value the new message started with. Control
                                // falls through to nextNull, which consumes the null.
                                if (hasValue != 0) {
                                    try {
                                        // nextInt reads a number token or a numeric string. A
                                        // value such as 2.5, or one beyond the int range, raises
                                        // NumberFormatException, which is rethrown as
                                        // JsonSyntaxException so callers see a parse error.
                                        documentChange.removedTargetIdsMemoizedSerializedSize = jsonReader.nextInt();
                                        break;
                                    }
                                    catch (NumberFormatException numberFormatException) {
                                        throw new JsonSyntaxException(numberFormatException);
                                    }
                                }
                            } else if (hasValue != 0) {
                                try {
                                    documentChange.targetIdsMemoizedSerializedSize = jsonReader.nextInt();
                                    break;
                                }
                                catch (NumberFormatException numberFormatException) {
                                    throw new JsonSyntaxException(numberFormatException);
                                }
                            }
                        } else {
                            if (hasValue != 0) {
                                documentChange.document_ = (Document)gson.getAdapter(Document.class).read(jsonReader);
                                break;
                            }
                            // Unlike the sizes, a null document or id list is stored as null
                            // before nextNull runs.
                            documentChange.document_ = null;
                        }
                    } else {
                        if (hasValue != 0) {
                            documentChange.targetIds_ = (Internal.IntList)gson.getAdapter(Internal.IntList.class).read(jsonReader);
                            break;
                        }
                        documentChange.targetIds_ = null;
                    }
                } else {
                    if (hasValue != 0) {
                        documentChange.removedTargetIds_ = (Internal.IntList)gson.getAdapter(Internal.IntList.class).read(jsonReader);
                        break;
                    }
                    documentChange.removedTargetIds_ = null;
                }
                // Every null path consumes the JSON null here. Without this step the reader would
                // still sit on the value when the next name is requested.
                jsonReader.nextNull();
                break;
            }
        }
        jsonReader.endObject();
        return documentChange;
    }
}
