/*
 * Converts StructuredQuery messages to and from JSON with Gson's streaming API. write emits one
 * object. Each entry is preceded by a call on fieldNameWriter with a fixed number. Nested values
 * such as the projection, filter, cursors and limit go through adapters tied to the shared Gson
 * instance, and toJsonBody adds the rest. read asks fieldIdReader for an int per entry and
 * switches on it. Every number write uses has a matching read case, and numbers with no case are
 * handed to fromJsonField.
 */
package com.google.firestore.v1;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * The three fields are assigned only in the constructor. write and read copy them into locals and
 * never change them, so calls share nothing but these references.
 */
public class OptimizedStructuredQueryTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStructuredQueryTypeAdapter(com.google.gson.Gson gson,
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
            StructuredQuery structuredQuery = (StructuredQuery) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            if ((Object)structuredQuery != structuredQuery.select_) {
                entryWriter.a(writer, 4886);
                a_2.a(gson_, StructuredQuery.Projection.class, structuredQuery.select_).write(writer, structuredQuery.select_);
            }
            if ((Object)structuredQuery != structuredQuery.from_) {
                entryWriter.a(writer, 3802);
                // from_ is a generic list, so a TypeToken is passed instead of a Class; that is
                // the form Gson uses to carry a parameterized type. read uses the same token for
                // the same field.
                a_2.a(gson_, new StructuredQueryfrom_TypeToken(), structuredQuery.from_).write(writer, structuredQuery.from_);
            }
            if ((Object)structuredQuery != structuredQuery.where_) {
                entryWriter.a(writer, 2654);
                a_2.a(gson_, StructuredQuery.Filter.class, structuredQuery.where_).write(writer, structuredQuery.where_);
            }
            if ((Object)structuredQuery != structuredQuery.orderBy_) {
                entryWriter.a(writer, 4558);
                a_2.a(gson_, new StructuredQueryorderBy_TypeToken(), structuredQuery.orderBy_).write(writer, structuredQuery.orderBy_);
            }
            if ((Object)structuredQuery != structuredQuery.startAt_) {
                entryWriter.a(writer, 681);
                a_2.a(gson_, Cursor.class, structuredQuery.startAt_).write(writer, structuredQuery.startAt_);
            }
            if ((Object)structuredQuery != structuredQuery.endAt_) {
                entryWriter.a(writer, 3310);
                a_2.a(gson_, Cursor.class, structuredQuery.endAt_).write(writer, structuredQuery.endAt_);
            }
            // offset_ is written unconditionally, so a zero offset still appears. Integer.valueOf
            // routes the value to the Number overload of value.
            entryWriter.a(writer, 2181);
            writer.value(Integer.valueOf(structuredQuery.offset_));
            if ((Object)structuredQuery != structuredQuery.limit_) {
                entryWriter.a(writer, 2888);
                a_2.a(gson_, Int32Value.class, structuredQuery.limit_).write(writer, structuredQuery.limit_);
            }
            // toJsonBody runs after the known fields and before endObject, so anything it writes
            // lands inside the same JSON object.
            structuredQuery.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A top-level JSON null yields null rather than an empty query. skipValue consumes the
        // null token so the stream stays in step.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Starts from a fresh message, so any field absent from the input keeps the value the
        // constructor gave it.
        StructuredQuery structuredQuery = new StructuredQuery();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            // Peeked before dispatch and without consuming anything, so each case can handle a
            // null value its own way.
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                // fields that are not read here: skip their values
                case 1038:
                case 1158:
                case 2471:
                case 3066:
                case 3343:
                case 3372:
                case 4263:
                case 4417:
                case 4490:
                case 4828:
                    reader.skipValue();
                    continue label;
                case 681:
                    // A null for an object field clears it, and nextNull consumes the token so the
                    // loop moves on to the next entry.
                    if (nextIsNull) {
                        structuredQuery.startAt_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        structuredQuery.startAt_ = (Cursor) gson_.getAdapter(Cursor.class).read(reader);
                        continue label;
                    }
                case 3802:
                    if (nextIsNull) {
                        structuredQuery.from_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // The list comes back through the adapter Gson returns for the from_
                        // TypeToken, and is cast to ProtobufList. A different runtime list type
                        // would fail here with ClassCastException.
                        structuredQuery.from_ = (Internal.ProtobufList) gson_.getAdapter(new StructuredQueryfrom_TypeToken()).read(reader);
                        continue label;
                    }
                case 4558:
                    if (nextIsNull) {
                        structuredQuery.orderBy_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        structuredQuery.orderBy_ = (Internal.ProtobufList) gson_.getAdapter(new StructuredQueryorderBy_TypeToken()).read(reader);
                        continue label;
                    }
                case 3310:
                    if (nextIsNull) {
                        structuredQuery.endAt_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        structuredQuery.endAt_ = (Cursor) gson_.getAdapter(Cursor.class).read(reader);
                        continue label;
                    }
                case 2181:
                    // Unlike the object fields, offset_ is not cleared: the null is consumed and
                    // the field keeps the value it already had.
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // nextInt accepts a number or a numeric string. A value such as 1.5, or
                        // 3000000000 (above 2147483647), cannot be an exact int. Its
                        // NumberFormatException is rethrown as Gson's JsonSyntaxException, so bad
                        // input surfaces as one error type.
                        try {
                            structuredQuery.offset_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                case 4886:
                    if (nextIsNull) {
                        structuredQuery.select_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        structuredQuery.select_ = (StructuredQuery.Projection) gson_.getAdapter(StructuredQuery.Projection.class).read(reader);
                        continue label;
                    }
                case 2654:
                    if (nextIsNull) {
                        structuredQuery.where_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        structuredQuery.where_ = (StructuredQuery.Filter) gson_.getAdapter(StructuredQuery.Filter.class).read(reader);
                        continue label;
                    }
                case 2888:
                    if (nextIsNull) {
                        structuredQuery.limit_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        structuredQuery.limit_ = (Int32Value) gson_.getAdapter(Int32Value.class).read(reader);
                        continue label;
                    }
                // Any number without a case, including one for an unrecognized entry, reaches
                // fromJsonField with that entry's value still unread on the reader.
                default:
                    structuredQuery.fromJsonField(gson_, reader, fieldId);
            }
        }
        // endObject expects every entry to have been consumed. The loop stops only once hasNext
        // reports none left.
        reader.endObject();
        return structuredQuery;
    }
}
