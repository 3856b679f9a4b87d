/*
 * Converts WriteResponse to and from a JSON object through Gson, keying each entry by an int field
 * number. write sends streamId_ as a plain string, streamToken_ and commitTime_ through adapters
 * found for their classes, and writeResults_ through an adapter found by type token, then lets the
 * message add its other entries with toJsonBody$2351. read builds a new WriteResponse, maps each
 * entry name to a number with fieldNameIndex, and stores the four fields under the same numbers
 * write used: 2869, 2074, 2211 and 191. Some other numbers are skipped, and the rest go to
 * fromJsonField$2351.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedWriteResponseTypeAdapter extends TypeAdapter implements f {

    /**
     * Called with a field's number right before the field's value is written.
     */
    private d tagWriter;
    private Gson gson;
    /**
     * Supplies the int each entry name maps to on read.
     */
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedWriteResponseTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null response becomes a JSON null, which read turns back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        WriteResponse writeResponse = (WriteResponse) obj;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        // JsonWriter.value writes a null streamId_ as a JSON null, which read stores back as null.
        if ((Object) writeResponse != writeResponse.streamId_) {
            jsonEntryWriter.a(jsonWriter, 2869);
            jsonWriter.value(writeResponse.streamId_);
        }
        if ((Object) writeResponse != writeResponse.streamToken_) {
            jsonEntryWriter.a(jsonWriter, 2074);
            Class<ByteString> cls = ByteString.class;
            ByteString byteString =
                    writeResponse.streamToken_;
            a_2.a(gson, cls, byteString).write(
                    jsonWriter, byteString);
        }
        if ((Object) writeResponse != writeResponse.writeResults_) {
            // writeResults_ has a generic type, so its adapter comes from
            // WriteResponsewriteResults_TypeToken rather than a Class; read looks it up with the
            // same token type.
            jsonEntryWriter.a(jsonWriter, 2211);
            WriteResponsewriteResults_TypeToken
                    writeResponsewriteResults_TypeToken =
                    new WriteResponsewriteResults_TypeToken();
            Internal.ProtobufList<WriteResult> protobufList =
                    writeResponse.writeResults_;
            a_2.a(
                    gson, writeResponsewriteResults_TypeToken, protobufList).write(
                    jsonWriter, protobufList);
        }
        if ((Object) writeResponse != writeResponse.commitTime_) {
            // commitTime_ goes out under 191, the number read's Timestamp branch matches.
            jsonEntryWriter.a(jsonWriter, 191);
            Class<Timestamp> cls2 = Timestamp.class;
            Timestamp timestamp =
                    writeResponse.commitTime_;
            a_2.a(gson, cls2, timestamp).write(
                    jsonWriter, timestamp);
        }
        // The message writes its remaining entries into the open object, so endObject must come
        // after this call.
        writeResponse.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and yields null rather than an empty response.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            boolean z;
            // Any field without an entry in the JSON keeps the value the new response starts with.
            WriteResponse writeResponse = new WriteResponse();
            Gson gson = this.gson;
            b fieldNameIndex =
                    this.fieldNameIndex;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The inner loop handles one entry and ends in break on every path.
                int indexOf = fieldNameIndex.a(jsonReader);
                while (true) {
                    // Taken before any branch reads, so the field branches can tell a JSON null
                    // from a value.
                    z = jsonReader.peek() != JsonToken.NULL;
                    // Entries with this number and the other skipped numbers are dropped, null or
                    // not.
                    if (indexOf == 98) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 191) {
                        if (z) {
                            // A null commitTime_ is stored as null, and nextNull below consumes
                            // the token.
                            writeResponse.commitTime_ = (Timestamp) gson.getAdapter(
                                    Timestamp.class).read(jsonReader);
                            break;
                        }
                        writeResponse.commitTime_ = null;
                    } else if (indexOf == 957 || indexOf == 1436) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 2074) {
                        if (z) {
                            writeResponse.streamToken_ = (ByteString) gson.getAdapter(
                                    ByteString.class).read(jsonReader);
                            break;
                        }
                        writeResponse.streamToken_ = null;
                    } else if (indexOf == 2178) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 2211) {
                        if (z) {
                            // Read through the same token type write used, so the list is rebuilt
                            // with a matching element type.
                            writeResponse.writeResults_ = (Internal.ProtobufList) gson.getAdapter(
                                    new WriteResponsewriteResults_TypeToken()).read(jsonReader);
                            break;
                        }
                        writeResponse.writeResults_ = null;
                    } else if (indexOf == 2869) {
                        if (z) {
                            // A JSON boolean is accepted and stored as its text, so false becomes
                            // "false"; nextString gives numbers as text too.
                            writeResponse.streamId_ = jsonReader.peek() != JsonToken.BOOLEAN
                                    ? jsonReader.nextString()
                                    : Boolean.toString(jsonReader.nextBoolean());
                            break;
                        }
                        writeResponse.streamId_ = null;
                    } else if (indexOf == 4263 || indexOf == 4417) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        // The message must consume the value for any number it handles, since this
                        // branch does not skip it.
                        writeResponse.fromJsonField$2351(
                                gson, jsonReader, indexOf);
                        break;
                    }
                    // Reached only after a null on one of the four stored fields; the field was
                    // set to null above, and this consumes the token.
                    jsonReader.nextNull();
                    break;
                }
            }
            // Closes the object once each entry has been handled by exactly one branch.
            jsonReader.endObject();
            return writeResponse;
        }
    }
}
