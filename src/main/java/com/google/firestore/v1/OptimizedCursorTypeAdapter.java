/*
 * Converts Cursor messages to and from JSON objects for Gson. write emits the values list and the
 * before flag, each after a numbered call on tagWriter, and then lets toJsonBody$2351 add its
 * entries inside the open object. read fills a new Cursor according to the integer fieldNameIndex
 * yields for each name. The constructor sets the three shared fields.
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

public class OptimizedCursorTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCursorTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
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
        Cursor cursor = (Cursor)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)cursor != cursor.values_) {
            jsonEntryWriter.a(jsonWriter, 1611);
            Cursorvalues_TypeToken cursorvaluesTypeToken = new Cursorvalues_TypeToken();
            Internal.ProtobufList<Value> values = cursor.values_;
            a_2.a(gson, cursorvaluesTypeToken, values).write(jsonWriter, values);
        }
        // Unlike the list, the before flag has no guard, so this entry is written on every call.
        jsonEntryWriter.a(jsonWriter, 395);
        jsonWriter.value(cursor.before_);
        cursor.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        // A JSON null in place of the object yields null after skipValue has consumed it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Cursor cursor = new Cursor();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameIndex.a(jsonReader);
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                // Index 395 is the before flag and 1611 the values list. 1009, 2767, 4263 and 4417
                // are skipped, and any other index is passed to fromJsonField$2351, which must
                // consume the value.
                if (fieldIndex != 395) {
                    if (fieldIndex == 1009) {
                        jsonReader.skipValue();
                        break;
                    }
                    if (fieldIndex != 1611) {
                        if (fieldIndex != 2767 && fieldIndex != 4263 && fieldIndex != 4417) {
                            cursor.fromJsonField$2351(gson, jsonReader, fieldIndex);
                            break;
                        }
                        jsonReader.skipValue();
                        break;
                    }
                    if (hasValue != 0) {
                        cursor.values_ = (Internal.ProtobufList)gson.getAdapter(new Cursorvalues_TypeToken()).read(jsonReader);
                        break;
                    }
                    cursor.values_ = null;
                } else if (hasValue != 0) {
                    cursor.before_ = (Boolean)gson.getAdapter(Boolean.class).read(jsonReader);
                    break;
                }
                // A JSON null for the before flag assigns nothing, so the flag keeps the value the
                // new Cursor started with. A null list, by contrast, is stored as null. In both
                // cases nextNull then consumes the null token.
                jsonReader.nextNull();
                break;
            }
        }
        jsonReader.endObject();
        return cursor;
    }
}
