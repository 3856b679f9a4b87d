/*
 * Converts DocumentMask messages to and from JSON objects for Gson. The one field path list is
 * handled here directly, and other entries are left to toJsonBody$2351 and fromJsonField$2351.
 * write opens an object, writes the list after a numbered call on tagWriter, and closes the object
 * after toJsonBody$2351. read fills a new DocumentMask according to the integer fieldNameIndex
 * returns for each name.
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

public class OptimizedDocumentMaskTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDocumentMaskTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        Internal.ProtobufList<String> protobufList;
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        DocumentMask documentMask = (DocumentMask)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)documentMask != documentMask.fieldPaths_) {
            jsonEntryWriter.a(jsonWriter, 1503);
            // A new token instance is created on each call. read uses the same token class, so
            // both directions ask for the list's adapter by the same type.
            DocumentMaskfieldPaths_TypeToken documentMaskfieldPaths_TypeToken = new DocumentMaskfieldPaths_TypeToken();
            protobufList = documentMask.fieldPaths_;
            a_2.a(gson, documentMaskfieldPaths_TypeToken, protobufList).write(jsonWriter, protobufList);
        }
        documentMask.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        // A top-level JSON null returns null after skipValue has consumed it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DocumentMask documentMask = new DocumentMask();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameIndex.a(jsonReader);
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                // 1503 is the field path list. 2166, 4263 and 4417 are skipped, and any other
                // index goes to fromJsonField$2351, which must consume the value itself.
                if (fieldIndex != 1503) {
                    if (fieldIndex != 2166 && fieldIndex != 4263 && fieldIndex != 4417) {
                        documentMask.fromJsonField$2351(gson, jsonReader, fieldIndex);
                        break;
                    }
                    jsonReader.skipValue();
                    break;
                }
                if (hasValue != 0) {
                    documentMask.fieldPaths_ = (Internal.ProtobufList)gson.getAdapter(new DocumentMaskfieldPaths_TypeToken()).read(jsonReader);
                    break;
                }
                // Only 1503 reaches this point with a JSON null. The list is set to null, and
                // nextNull consumes the null token so the next name can be read.
                documentMask.fieldPaths_ = null;
                jsonReader.nextNull();
                break;
            }
        }
        jsonReader.endObject();
        return documentMask;
    }
}
