/*
 * Serializes WriteRequest into a JSON object for Gson and builds one back from it, with entries
 * keyed by int field numbers. write sends database_ and streamId_ as plain strings, writes_ and
 * labels_ through adapters found by type token, and streamToken_ through an adapter found for
 * ByteString, then appends the message's own entries with toJsonBody$2351. read starts from a new
 * WriteRequest and routes each entry by the number fieldNameIndex gives its name: those five
 * fields by their numbers, several numbers skipped, and the rest to fromJsonField$2351. A field
 * survives a round trip only if write and read use the same number for it.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedWriteRequestTypeAdapter extends TypeAdapter implements f {

    /**
     * Called with each field's number right before the field's value is written.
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
    public OptimizedWriteRequestTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null request becomes a JSON null, which read returns as null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        WriteRequest writeRequest = (WriteRequest) obj;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        // Strings go straight to JsonWriter.value, and a null string there is written as a JSON
        // null.
        if ((Object) writeRequest != writeRequest.database_) {
            jsonEntryWriter.a(jsonWriter, 3173);
            jsonWriter.value(writeRequest.database_);
        }
        if ((Object) writeRequest != writeRequest.streamId_) {
            jsonEntryWriter.a(jsonWriter, 2869);
            jsonWriter.value(writeRequest.streamId_);
        }
        if ((Object) writeRequest != writeRequest.writes_) {
            jsonEntryWriter.a(jsonWriter, 3418);
            // writes_ has a generic type, so its adapter is looked up through
            // WriteRequestwrites_TypeToken instead of a Class; read uses the same token type for
            // this field.
            WriteRequestwrites_TypeToken
                    writeRequestwrites_TypeToken =
                    new WriteRequestwrites_TypeToken();
            Internal.ProtobufList<Write> protobufList =
                    writeRequest.writes_;
            a_2.a(
                    gson, writeRequestwrites_TypeToken, protobufList).write(jsonWriter,
                    protobufList);
        }
        if ((Object) writeRequest != writeRequest.streamToken_) {
            jsonEntryWriter.a(jsonWriter, 2074);
            Class<ByteString> cls = ByteString.class;
            ByteString byteString =
                    writeRequest.streamToken_;
            a_2.a(gson, cls, byteString).write(
                    jsonWriter, byteString);
        }
        if ((Object) writeRequest != writeRequest.labels_) {
            jsonEntryWriter.a(jsonWriter, 4462);
            // labels_ is a generic map, so like writes_ it is handled through a token type, and
            // read must look it up with the same one.
            WriteRequestlabels_TypeToken
                    writeRequestlabels_TypeToken =
                    new WriteRequestlabels_TypeToken();
            MapFieldLite<String, String> mapFieldLite =
                    writeRequest.labels_;
            a_2.a(
                    gson, writeRequestlabels_TypeToken, mapFieldLite).write(jsonWriter,
                    mapFieldLite);
        }
        // The message writes its own entries into the open object, so endObject must come after
        // it.
        writeRequest.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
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
            // Fields with no entry in the JSON keep the values the new request starts with.
            WriteRequest writeRequest = new WriteRequest();
            Gson gson = this.gson;
            b fieldNameIndex =
                    this.fieldNameIndex;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Every path through the inner loop ends in break, so it handles exactly one entry
                // per pass of the outer loop.
                int indexOf = fieldNameIndex.a(jsonReader);
                while (true) {
                    // Taken before any branch reads, so each field branch can tell a JSON null
                    // from a value.
                    z = jsonReader.peek() != JsonToken.NULL;
                    // Numbers like this one mark entries that are dropped, null or not, without
                    // touching the request.
                    if (indexOf == 957) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 1436) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 1989) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 2074) {
                        // A null streamToken_ is stored as null and the null token is consumed
                        // after the if chain.
                        if (z) {
                            writeRequest.streamToken_ = (ByteString) gson.getAdapter(
                                    ByteString.class).read(jsonReader);
                            break;
                        }
                        writeRequest.streamToken_ = null;
                    } else if (indexOf == 2544) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 2869) {
                        if (z) {
                            // A JSON boolean is accepted as text, so true becomes "true";
                            // nextString also takes numbers as their text, so 42 becomes "42".
                            writeRequest.streamId_ = jsonReader.peek() != JsonToken.BOOLEAN
                                    ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            break;
                        }
                        writeRequest.streamId_ = null;
                    } else if (indexOf == 3173) {
                        if (z) {
                            // database_ is read the same way as streamId_: booleans and numbers
                            // turn into their text.
                            writeRequest.database_ = jsonReader.peek() != JsonToken.BOOLEAN
                                    ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            break;
                        }
                        writeRequest.database_ = null;
                    } else if (indexOf == 3418) {
                        if (z) {
                            // The list is read with the adapter for the same token type write
                            // used, so both sides agree on its element type.
                            writeRequest.writes_ = (Internal.ProtobufList) gson.getAdapter(
                                    new WriteRequestwrites_TypeToken()).read(jsonReader);
                            break;
                        }
                        writeRequest.writes_ = null;
                    } else if (indexOf == 3526 || indexOf == 4263) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4417) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4462) {
                        if (z) {
                            // labels_ is read through the token type write used for it; a JSON
                            // null clears the map instead.
                            writeRequest.labels_ = (MapFieldLite) gson.getAdapter(
                                    new WriteRequestlabels_TypeToken()).read(jsonReader);
                            break;
                        }
                        writeRequest.labels_ = null;
                    } else {
                        // The message must consume the value for any number it handles, because
                        // this branch leaves it unread.
                        writeRequest.fromJsonField$2351(
                                gson, jsonReader, indexOf);
                        break;
                    }
                    // Reached only after a null on one of the five stored fields; the field was
                    // set to null above, and this consumes the token.
                    jsonReader.nextNull();
                    break;
                }
            }
            // Closes the object once every entry has gone through one branch.
            jsonReader.endObject();
            return writeRequest;
        }
    }
}
