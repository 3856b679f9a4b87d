/*
 * Converts DocumentDelete messages to and from JSON objects for Gson. write emits the document as
 * a plain string, the removed target id list by way of a_2.a followed by its memoized size as a
 * number, and the read time by way of a_2.a. Each entry follows a numbered call on tagWriter, and
 * toJsonBody$2351 then adds its entries inside the still-open object. read builds an empty
 * DocumentDelete and sets fields according to the integer fieldNameIndex returns for each entry
 * name. It skips some indices and passes unknown ones to fromJsonField$2351.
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

public class OptimizedDocumentDeleteTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentDeleteTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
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
        DocumentDelete documentDelete = (DocumentDelete)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)documentDelete != documentDelete.document_) {
            jsonEntryWriter.a(jsonWriter, 1590);
            // Here document_ is a string written directly with JsonWriter.value, while
            // DocumentChange writes its document_ by way of a_2.a.
            jsonWriter.value(documentDelete.document_);
        }
        if ((Object)documentDelete != documentDelete.removedTargetIds_) {
            jsonEntryWriter.a(jsonWriter, 39);
            Class<Internal.IntList> intListClass = Internal.IntList.class;
            Internal.IntList intList = documentDelete.removedTargetIds_;
            a_2.a(gson, intListClass, intList).write(jsonWriter, intList);
        }
        // The size is written on every call, boxed with Integer.valueOf so that
        // JsonWriter.value(Number) takes it.
        jsonEntryWriter.a(jsonWriter, 4724);
        int n = documentDelete.removedTargetIdsMemoizedSerializedSize;
        jsonWriter.value(Integer.valueOf(n));
        if ((Object)documentDelete != documentDelete.readTime_) {
            jsonEntryWriter.a(jsonWriter, 3481);
            Class<Timestamp> timestampClass = Timestamp.class;
            Timestamp readTime = documentDelete.readTime_;
            a_2.a(gson, timestampClass, readTime).write(jsonWriter, readTime);
        }
        documentDelete.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        // A JSON null in place of the object is consumed and returned as a null DocumentDelete.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DocumentDelete documentDelete = new DocumentDelete();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameIndex.a(jsonReader);
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                // The branch map is as follows. 39 is the removed target ids, 1590 the document
                // string, 3481 the read time and 4724 the size. 2003, 3040, 4078, 4263 and 4417
                // are skipped. Other indices go to fromJsonField$2351, which must consume the
                // value.
                if (fieldIndex != 39) {
                    if (fieldIndex != 1590) {
                        if (fieldIndex == 2003 || fieldIndex == 3040) {
                            jsonReader.skipValue();
                            break;
                        }
                        if (fieldIndex != 3481) {
                            if (fieldIndex == 4078 || fieldIndex == 4263 || fieldIndex == 4417) {
                                jsonReader.skipValue();
                                break;
                            }
                            if (fieldIndex != 4724) {
                                documentDelete.fromJsonField$2351(gson, jsonReader, fieldIndex);
                                break;
                            }
                            if (hasValue != 0) {
                                try {
                                    // nextInt throws NumberFormatException for a non-integral or
                                    // out-of-range number, or for a string that is not an int, and
                                    // that exception is rethrown as JsonSyntaxException. A JSON
                                    // null skips this assignment and leaves the size at its
                                    // initial value.
                                    documentDelete.removedTargetIdsMemoizedSerializedSize = jsonReader.nextInt();
                                    break;
                                }
                                catch (NumberFormatException numberFormatException) {
                                    throw new JsonSyntaxException(numberFormatException);
                                }
                            }
                        } else {
                            if (hasValue != 0) {
                                documentDelete.readTime_ = (Timestamp)gson.getAdapter(Timestamp.class).read(jsonReader);
                                break;
                            }
                            documentDelete.readTime_ = null;
                        }
                    } else {
                        if (hasValue != 0) {
                            // A boolean token is stored as "true" or "false". Any other scalar is
                            // read with nextString, which turns a number such as 5 into "5".
                            documentDelete.document_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            break;
                        }
                        documentDelete.document_ = null;
                    }
                } else {
                    if (hasValue != 0) {
                        documentDelete.removedTargetIds_ = (Internal.IntList)gson.getAdapter(Internal.IntList.class).read(jsonReader);
                        break;
                    }
                    documentDelete.removedTargetIds_ = null;
                }
                // Every null path ends here, after any field has been cleared. nextNull moves past
                // the null so the next hasNext and name read line up.
                jsonReader.nextNull();
                break;
            }
        }
        jsonReader.endObject();
        return documentDelete;
    }
}
