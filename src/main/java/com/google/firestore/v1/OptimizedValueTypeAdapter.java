/*
 * Converts Value messages to and from JSON objects through Gson. A Value holds a case number in
 * valueTypeCase_ and a payload in valueType_ whose class depends on that case. write emits the
 * case under 75 before the payload under 1944, and read relies on that order to pick a typed
 * adapter for the payload. The message's other fields are written by toJsonBody$2351 and read by
 * fromJsonField$2351, while several numbers are skipped on read.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedValueTypeAdapter extends TypeAdapter implements f {

    /**
     * Called with a field's number just before its value is written, with 75 for the case and 1944
     * for the payload.
     */
    private d tagWriter;
    private Gson gson;
    /**
     * Gives the int that read compares for each entry name.
     */
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedValueTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null Value is written as a JSON null, and read returns null for it.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        Value value = (Value) obj;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        // With the case written first, read already knows the payload's type when it reaches 1944.
        jsonEntryWriter.a(jsonWriter, 75);
        // Boxed as a Number so the int goes out as a JSON number that nextInt can read back.
        jsonWriter.value((Number) value.valueTypeCase_);
        if (value != value.valueType_) {
            jsonEntryWriter.a(jsonWriter, 1944);
            Class<Object> cls = Object.class;
            Object obj2 = value.valueType_;
            a_2.a(gson, cls, obj2).write(
                    jsonWriter, obj2);
        }
        // The message writes its other entries into the open object, so endObject must come after
        // this call.
        value.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null rather than an empty Value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            boolean z;
            // Entries missing from the JSON leave the fields as the new Value starts them.
            Value value = new Value();
            Gson gson = this.gson;
            b fieldNameIndex =
                    this.fieldNameIndex;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The inner loop runs once per entry, because every path through it ends in break.
                int indexOf = fieldNameIndex.a(jsonReader);
                while (true) {
                    // Taken before any branch reads the value, so the case and payload branches
                    // can spot a JSON null.
                    z = jsonReader.peek() != JsonToken.NULL;
                    if (indexOf == 75) {
                        // A null case leaves valueTypeCase_ as it was; the null is consumed after
                        // the if chain.
                        if (z) {
                            try {
                                value.valueTypeCase_ = jsonReader.nextInt();
                                break;
                            } catch (NumberFormatException e) {
                                // A case that is not a whole int, such as 2.5, is reported as a
                                // JSON syntax error.
                                throw new JsonSyntaxException(e);
                            }
                        }
                    } else if (indexOf == 873 || indexOf == 1069) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 1944) {
                        // If 1944 arrives before 75, the case still holds the new Value's starting
                        // number, so the payload goes to the Object adapter unless that number
                        // happens to be one listed below.
                        if (z) {
                            // The case number, read before it, tells the payload's type; strings,
                            // booleans and doubles keep Gson's generic form, and so do bytes (18).
                            value.valueType_ = (Object) gson.getAdapter((Class<?>) (value.valueTypeCase_ == 2 ? Long.class
                                    : value.valueTypeCase_ == 6 ? MapValue.class
                                    : value.valueTypeCase_ == 8 ? com.google.type.LatLng.class
                                    : value.valueTypeCase_ == 9 ? ArrayValue.class
                                    : value.valueTypeCase_ == 10 ? com.google.protobuf.Timestamp.class
                                    : value.valueTypeCase_ == 11 ? Integer.class : Object.class)).read(jsonReader);
                            break;
                        }
                        // A null payload clears valueType_ whatever the case is, and nextNull
                        // below consumes the token.
                        value.valueType_ = null;
                    } else if (indexOf == 2176 || indexOf == 2671) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 3103 || indexOf == 3129) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 3484 || indexOf == 3520) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4032 || indexOf == 4263) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4417) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4803 || indexOf == 4850) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        // The message must consume the value for any number it handles, since this
                        // branch leaves it unread.
                        value.fromJsonField$2351(
                                gson, jsonReader, indexOf);
                        break;
                    }
                    // Reached only after a null case or payload; this consumes that null token.
                    jsonReader.nextNull();
                    break;
                }
            }
            jsonReader.endObject();
            return value;
        }
    }
}
