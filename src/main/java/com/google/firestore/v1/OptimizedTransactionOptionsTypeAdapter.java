/*
 * Converts TransactionOptions to and from a JSON object through Gson, with each entry identified
 * by an int field number instead of its name. write emits the case number modeCase_ under 1597,
 * then the mode_ payload under 4562, then lets the message add its other fields with
 * toJsonBody$2351. read builds a new TransactionOptions, turns each entry's name into a number
 * with fieldNameIndex and branches on it. The payload's class is chosen from modeCase_, so the
 * case entry has to be read before the payload, and write's order provides that.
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

public class OptimizedTransactionOptionsTypeAdapter extends TypeAdapter implements f {

    /**
     * Called with a field's number just before that field's value is written; write uses 1597 for
     * modeCase_ and 4562 for mode_, the same numbers read matches.
     */
    private d tagWriter;
    private Gson gson;
    /**
     * Yields the int for each entry name that read's branches compare; any number not matched
     * there goes to fromJsonField$2351.
     */
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTransactionOptionsTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null message becomes a JSON null, which read turns back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TransactionOptions transactionOptions =
                (TransactionOptions) obj;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        // The case goes out first so that read already holds it when it reaches the payload under
        // 4562.
        jsonEntryWriter.a(jsonWriter, 1597);
        jsonWriter.value((Number) transactionOptions.modeCase_);
        if (transactionOptions != transactionOptions.mode_) {
            jsonEntryWriter.a(jsonWriter, 4562);
            Class<Object> cls = Object.class;
            Object obj2 =
                    transactionOptions.mode_;
            a_2.a(gson, cls, obj2).write(
                    jsonWriter, obj2);
        }
        // The message writes its remaining entries into the same open object, so endObject has to
        // come after this call.
        transactionOptions.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and yields null, not an empty message.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            boolean z;
            TransactionOptions transactionOptions =
                    new TransactionOptions();
            Gson gson = this.gson;
            b fieldNameIndex =
                    this.fieldNameIndex;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The inner loop never repeats: every path through it ends in break, and a null
                // value on a handled field falls out of the if chain to nextNull so the token is
                // still consumed.
                int indexOf = fieldNameIndex.a(jsonReader);
                while (true) {
                    // Taken before any branch touches the value, so each branch knows whether it
                    // faces a JSON null.
                    z = jsonReader.peek() != JsonToken.NULL;
                    if (indexOf == 1026) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 1597) {
                        // A null case leaves modeCase_ unchanged; the null token is consumed after
                        // the if chain.
                        if (z) {
                            try {
                                transactionOptions.modeCase_ =
                                        jsonReader.nextInt();
                                break;
                            } catch (NumberFormatException e) {
                                // A case that is not a whole int, for example 2.5, surfaces as a
                                // JSON syntax error.
                                throw new JsonSyntaxException(e);
                            }
                        }
                    } else if (indexOf == 3025 || indexOf == 4263 || indexOf == 4417) {
                        jsonReader.skipValue();
                        break;
                    } else if (indexOf == 4562) {
                        if (z) {
                            // modeCase, written first, picks the type: 2 read-only, 3 read-write.
                            transactionOptions.mode_ =
                                    (Object) gson.getAdapter((Class<?>) (transactionOptions.modeCase_ == 2 ? TransactionOptions.ReadOnly.class
                                            : transactionOptions.modeCase_ == 3 ? TransactionOptions.ReadWrite.class : Object.class)).read(jsonReader);
                            break;
                        }
                        // A JSON null clears the payload before nextNull consumes the token.
                        transactionOptions.mode_ = null;
                    } else {
                        // The message must consume the value itself for any number it handles,
                        // because this branch does not skip it.
                        transactionOptions.fromJsonField$2351(
                                gson, jsonReader, indexOf);
                        break;
                    }
                    jsonReader.nextNull();
                    break;
                }
            }
            jsonReader.endObject();
            return transactionOptions;
        }
    }
}
