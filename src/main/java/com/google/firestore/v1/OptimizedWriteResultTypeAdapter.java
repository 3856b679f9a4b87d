/*
 * Converts WriteResult to and from a JSON object through Gson, with each entry keyed by an int
 * field number. write sends updateTime_ under 2352 through an adapter found for Timestamp, and
 * transformResults_ under 2757 through an adapter found by type token, then lets the message
 * append its other entries with toJsonBody$2351. read creates a new WriteResult, maps each entry
 * name to a number with fieldNameIndex, stores those two fields, skips a few numbers, and hands
 * the rest to fromJsonField$2351.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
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

public class OptimizedWriteResultTypeAdapter extends TypeAdapter implements f {

    /**
     * Called with each field's number right before the field's value is written.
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
    public OptimizedWriteResultTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null result becomes a JSON null, and read returns null for it.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        WriteResult writeResult = (WriteResult) obj;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object) writeResult != writeResult.updateTime_) {
            jsonEntryWriter.a(jsonWriter, 2352);
            Class<Timestamp> cls = Timestamp.class;
            Timestamp timestamp =
                    writeResult.updateTime_;
            a_2.a(gson, cls, timestamp).write(
                    jsonWriter, timestamp);
        }
        // transformResults_ is a generic list, so its adapter comes from
        // WriteResulttransformResults_TypeToken instead of a Class; read uses the same token type.
        if ((Object) writeResult != writeResult.transformResults_) {
            jsonEntryWriter.a(jsonWriter, 2757);
            WriteResulttransformResults_TypeToken
                    writeResulttransformResults_TypeToken =
                    new WriteResulttransformResults_TypeToken();
            Internal.ProtobufList<Value> protobufList =
                    writeResult.transformResults_;
            a_2.a(
                    gson, writeResulttransformResults_TypeToken, protobufList).write(
                    jsonWriter, protobufList);
        }
        // The message adds its own entries into the open object, so endObject has to follow.
        writeResult.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null rather than an empty result.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            boolean z;
            // Fields with no entry in the JSON keep the values the new result starts with.
            WriteResult writeResult = new WriteResult();
            Gson gson = this.gson;
            b fieldNameIndex =
                    this.fieldNameIndex;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Every path through the inner loop ends in break, so each entry is handled once.
                int indexOf = fieldNameIndex.a(jsonReader);
                while (true) {
                    // Taken before any branch reads, so both stored fields can tell a JSON null
                    // from a value.
                    z = jsonReader.peek() != JsonToken.NULL;
                    if (indexOf == 2352) {
                        // A null updateTime_ is stored as null, and nextNull below consumes the
                        // token.
                        if (z) {
                            writeResult.updateTime_ = (Timestamp) gson.getAdapter(
                                    Timestamp.class).read(jsonReader);
                            break;
                        }
                        writeResult.updateTime_ = null;
                    } else if (indexOf == 2746) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 2757) {
                        if (z) {
                            // Read through the same token type write uses, so the list comes back
                            // with a matching element type.
                            writeResult.transformResults_ = (Internal.ProtobufList) gson.getAdapter(
                                    new WriteResulttransformResults_TypeToken()).read(jsonReader);
                            break;
                        }
                        writeResult.transformResults_ = null;
                    } else if (indexOf == 3269 || indexOf == 4263) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4417) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        // The message must consume the value for any number it handles, since this
                        // branch leaves it unread.
                        writeResult.fromJsonField$2351(
                                gson, jsonReader, indexOf);
                        break;
                    }
                    // Reached only after a null on updateTime_ or transformResults_; the field was
                    // cleared above, and this consumes the token.
                    jsonReader.nextNull();
                    break;
                }
            }
            // Closes the object after every entry has passed through one branch.
            jsonReader.endObject();
            return writeResult;
        }
    }
}
