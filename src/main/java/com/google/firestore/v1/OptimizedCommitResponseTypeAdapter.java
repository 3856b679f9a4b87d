/*
 * Converts CommitResponse messages to and from JSON objects for Gson. write opens an object and
 * emits the write results list and the commit time by way of a_2.a, each after a numbered call on
 * tagWriter. It then lets the message's toJsonBody$2351 add its entries before closing. read
 * builds an empty CommitResponse and walks the entries, using the integer fieldNameIndex returns
 * for each name to fill a field, skip the value, or pass it to fromJsonField$2351. The constructor
 * sets the three fields, which are only read afterward.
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

public class OptimizedCommitResponseTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCommitResponseTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null message becomes a JSON null, so no object is opened and toJsonBody$2351 is never
        // reached.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        CommitResponse commitResponse = (CommitResponse)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)commitResponse != commitResponse.writeResults_) {
            jsonEntryWriter.a(jsonWriter, 2211);
            // A fresh token object is built on every write, and read uses the same token class, so
            // both directions resolve the list's adapter from the same type.
            CommitResponsewriteResults_TypeToken commitResponsewriteResults_TypeToken = new CommitResponsewriteResults_TypeToken();
            Internal.ProtobufList<WriteResult> writeResults = commitResponse.writeResults_;
            a_2.a(gson, commitResponsewriteResults_TypeToken, writeResults).write(jsonWriter, writeResults);
        }
        if ((Object)commitResponse != commitResponse.commitTime_) {
            jsonEntryWriter.a(jsonWriter, 191);
            Class<Timestamp> timestampClass = Timestamp.class;
            Timestamp commitTime = commitResponse.commitTime_;
            a_2.a(gson, timestampClass, commitTime).write(jsonWriter, commitTime);
        }
        // This call runs while the object is still open, so anything it writes lands inside this
        // object, after the two entries above.
        commitResponse.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        // A JSON null is consumed with skipValue before null is returned, which leaves the
        // caller's reader past the value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CommitResponse commitResponse = new CommitResponse();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The integer from fieldNameIndex picks the branch below. 191 is the commit time and
            // 2211 the write results. 2178, 4263 and 4417 are skipped, and any other index goes to
            // fromJsonField$2351.
            int fieldIndex = fieldNameIndex.a(jsonReader);
            // The inner loop runs once per entry; every path ends in break, which only serves to
            // leave the branch chain and return to hasNext.
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                if (fieldIndex != 98) {
                    if (fieldIndex != 191) {
                        if (fieldIndex == 2178) {
                            jsonReader.skipValue();
                            break;
                        }
                        if (fieldIndex != 2211) {
                            if (fieldIndex != 4263 && fieldIndex != 4417) {
                                // fromJsonField$2351 has to consume the value itself, since the
                                // loop moves straight on to the next name.
                                commitResponse.fromJsonField$2351(gson, jsonReader, fieldIndex);
                                break;
                            }
                            jsonReader.skipValue();
                            break;
                        }
                        if (hasValue != 0) {
                            commitResponse.writeResults_ = (Internal.ProtobufList)gson.getAdapter(new CommitResponsewriteResults_TypeToken()).read(jsonReader);
                            break;
                        }
                        // A JSON null clears the list to null. Control then falls to nextNull,
                        // which consumes the null token so the next hasNext and name read start at
                        // the following entry.
                        commitResponse.writeResults_ = null;
                    } else {
                        if (hasValue != 0) {
                            commitResponse.commitTime_ = (Timestamp)gson.getAdapter(Timestamp.class).read(jsonReader);
                            break;
                        }
                        commitResponse.commitTime_ = null;
                    }
                    jsonReader.nextNull();
                    break;
                }
                // Index 98 takes no field here, so its value is skipped.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return commitResponse;
    }
}
