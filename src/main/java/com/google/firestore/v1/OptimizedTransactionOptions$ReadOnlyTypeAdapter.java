/*
 * Converts TransactionOptions.ReadOnly messages to and from JSON. The message's one-of consistency
 * selector is kept as a case number plus an untyped payload. write emits the case, then the
 * payload, then toJsonBody. read uses the case it has already stored to decide how to rebuild the
 * payload.
 */
package com.google.firestore.v1;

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

public class OptimizedTransactionOptions$ReadOnlyTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTransactionOptions$ReadOnlyTypeAdapter(com.google.gson.Gson gson,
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
            // The cast throws ClassCastException if this adapter is handed any other type.
            TransactionOptions.ReadOnly readOnly = (TransactionOptions.ReadOnly) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            entryWriter.a(writer, 2426);
            // The case is written even when zero, so output from this adapter always has the case
            // ahead of the payload.
            writer.value(Integer.valueOf(readOnly.consistencySelectorCase_));
            if (readOnly != readOnly.consistencySelector_) {
                entryWriter.a(writer, 3693);
                // The payload is written by its runtime type, and on read rebuilt as the type its
                // case, written before it, names.
                a_2.a(gson_, Object.class, readOnly.consistencySelector_).write(writer, readOnly.consistencySelector_);
            }
            readOnly.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh message is filled; fields absent from the input keep the constructor's values.
        TransactionOptions.ReadOnly readOnly = new TransactionOptions.ReadOnly();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                // fields that are not read here: skip their values
                case 3040:
                case 4263:
                case 4417:
                    reader.skipValue();
                    continue label;
                // A payload met before its case, or under any case other than 2, comes back in
                // Gson's generic Object form rather than as a Timestamp.
                case 3693:
                    // A null clears the payload and nextNull consumes it; the stored case is not
                    // touched.
                    if (nextIsNull) {
                        readOnly.consistencySelector_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // the case, written first: 2 is a read time
                        readOnly.consistencySelector_ = gson_.getAdapter((Class<?>) (readOnly.consistencySelectorCase_ == 2 ? com.google.protobuf.Timestamp.class : Object.class)).read(reader);
                        continue label;
                    }
                case 2426:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        try {
                            // A non-numeric string, a fraction such as 2.5 or an out-of-range
                            // number throws NumberFormatException, rethrown as
                            // JsonSyntaxException.
                            readOnly.consistencySelectorCase_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                default:
                    // Numbers with no case are passed to fromJsonField before their value is read.
                    readOnly.fromJsonField(gson_, reader, fieldId);
            }
        }
        // Reached only when hasNext finds no more entries in the object.
        reader.endObject();
        return readOnly;
    }
}
