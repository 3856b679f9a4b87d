/*
 * Converts TargetChange messages to and from JSON with Gson's streaming API. write always emits
 * the change type and the memoized size as plain numbers. The target id list, cause, resume token
 * and read time go through adapters tied to the shared Gson instance before toJsonBody adds the
 * rest. read fills a new TargetChange entry by entry. Nested values go through the adapters Gson
 * holds for their classes, and any number without a case is passed to fromJsonField.
 */
package com.google.firestore.v1;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;
import com.google.rpc.Status;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTargetChangeTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTargetChangeTypeAdapter(com.google.gson.Gson gson,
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
            TargetChange targetChange = (TargetChange) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            entryWriter.a(writer, 4369);
            // The change type is written even when zero, so every output object carries it and a
            // read restores it as the same int.
            writer.value(Integer.valueOf(targetChange.targetChangeType_));
            if ((Object)targetChange != targetChange.targetIds_) {
                entryWriter.a(writer, 1373);
                // targetIds_ is named by IntList.class, not a TypeToken. The read case for 1373
                // asks Gson for the adapter of that same class.
                a_2.a(gson_, Internal.IntList.class, targetChange.targetIds_).write(writer, targetChange.targetIds_);
            }
            entryWriter.a(writer, 3473);
            // The memoized size is written unconditionally beside the list, and case 3473 reads it
            // back into the same field.
            writer.value(Integer.valueOf(targetChange.targetIdsMemoizedSerializedSize));
            if ((Object)targetChange != targetChange.cause_) {
                entryWriter.a(writer, 3666);
                a_2.a(gson_, Status.class, targetChange.cause_).write(writer, targetChange.cause_);
            }
            if ((Object)targetChange != targetChange.resumeToken_) {
                entryWriter.a(writer, 4872);
                // The resume token's JSON form is set by the adapter Gson has for ByteString; read
                // uses the same class.
                a_2.a(gson_, ByteString.class, targetChange.resumeToken_).write(writer, targetChange.resumeToken_);
            }
            if ((Object)targetChange != targetChange.readTime_) {
                entryWriter.a(writer, 3481);
                a_2.a(gson_, Timestamp.class, targetChange.readTime_).write(writer, targetChange.readTime_);
            }
            targetChange.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh message is filled in; entries absent from the input keep the constructor's
        // values.
        TargetChange targetChange = new TargetChange();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            // Peeked without consuming, so each case can tell a null value apart before reading
            // it.
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                // fields that are not read here: skip their values
                case 3664:
                case 4263:
                case 4417:
                    reader.skipValue();
                    continue label;
                case 1373:
                    // A null list entry clears targetIds_ and consumes the token, leaving the
                    // reader on the next entry.
                    if (nextIsNull) {
                        targetChange.targetIds_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        targetChange.targetIds_ = (Internal.IntList) gson_.getAdapter(Internal.IntList.class).read(reader);
                        continue label;
                    }
                case 3481:
                    if (nextIsNull) {
                        targetChange.readTime_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        targetChange.readTime_ = (Timestamp) gson_.getAdapter(Timestamp.class).read(reader);
                        continue label;
                    }
                case 4872:
                    if (nextIsNull) {
                        targetChange.resumeToken_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        targetChange.resumeToken_ = (ByteString) gson_.getAdapter(ByteString.class).read(reader);
                        continue label;
                    }
                case 3666:
                    if (nextIsNull) {
                        targetChange.cause_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        targetChange.cause_ = (Status) gson_.getAdapter(Status.class).read(reader);
                        continue label;
                    }
                // This number, like 3040, 274 and 3120 further down, is handled in a case of its
                // own but behaves exactly like the grouped cases above: the value is consumed and
                // nothing is stored.
                case 3931:
                    reader.skipValue();
                    continue label;
                case 3473:
                    // For the two int fields a null is consumed and ignored, so the field keeps
                    // the value it had.
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // A fraction such as 2.5, or a number beyond the int range, throws
                        // NumberFormatException, rethrown as JsonSyntaxException.
                        try {
                            targetChange.targetIdsMemoizedSerializedSize = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                case 4369:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        try {
                            // The change type is stored as the raw int, with no check that it
                            // matches a known value.
                            targetChange.targetChangeType_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                case 3040:
                    reader.skipValue();
                    continue label;
                case 274:
                    reader.skipValue();
                    continue label;
                case 3120:
                    reader.skipValue();
                    continue label;
                default:
                    // Any number without a case reaches fromJsonField with its value still unread.
                    targetChange.fromJsonField(gson_, reader, fieldId);
            }
        }
        reader.endObject();
        return targetChange;
    }
}
