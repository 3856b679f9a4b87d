/*
 * Converts TransactionOptions.ReadWrite messages to and from JSON. Its own field,
 * retryTransaction_, is a ByteString written under 3235 and read back by the case with that number
 * through the ByteString adapter Gson holds. toJsonBody and fromJsonField handle everything else.
 */
package com.google.firestore.v1;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTransactionOptions$ReadWriteTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTransactionOptions$ReadWriteTypeAdapter(com.google.gson.Gson gson,
                                                            b fieldIdReader,
                                                            d fieldNameWriter) {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
        }
        else {
            // The cast throws ClassCastException if this adapter receives an object of another
            // type.
            TransactionOptions.ReadWrite readWrite = (TransactionOptions.ReadWrite) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            if ((Object)readWrite != readWrite.retryTransaction_) {
                entryWriter.a(writer, 3235);
                // Both directions name ByteString.class, so the JSON form of the bytes is whatever
                // the ByteString adapter registered with this Gson instance writes and accepts.
                a_2.a(gson_, ByteString.class, readWrite.retryTransaction_).write(writer, readWrite.retryTransaction_);
            }
            readWrite.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh message is filled; retryTransaction_ keeps the constructor's value when the
        // entry is absent.
        TransactionOptions.ReadWrite readWrite = new TransactionOptions.ReadWrite();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                case 3235:
                    // A JSON null clears retryTransaction_, and nextNull consumes the token so the
                    // loop can read the next entry.
                    if (nextIsNull) {
                        readWrite.retryTransaction_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        readWrite.retryTransaction_ = (ByteString) gson_.getAdapter(ByteString.class).read(reader);
                        continue label;
                    }
                // fields that are not read here: skip their values
                case 4263:
                case 4417:
                    reader.skipValue();
                    continue label;
                // 3779 is consumed and dropped just like 4263 and 4417, only in a case of its own.
                case 3779:
                    reader.skipValue();
                    continue label;
                // Any number without a case reaches fromJsonField with the value still unread on
                // the reader.
                default:
                    readWrite.fromJsonField(gson_, reader, fieldId);
            }
        }
        // endObject runs once hasNext reports no further entries.
        reader.endObject();
        return readWrite;
    }
}
