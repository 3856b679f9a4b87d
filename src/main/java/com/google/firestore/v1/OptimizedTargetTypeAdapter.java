/*
 * Converts Target messages to and from JSON, including two one-of groups, the target type and the
 * resume type. Each group is stored as a case number plus an untyped payload. write emits each
 * case just before its payload, then targetId_ and once_, then toJsonBody. read keeps each case as
 * it arrives and picks the payload's adapter from it, falling back to Gson's Object adapter for
 * any case it does not map.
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

public class OptimizedTargetTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTargetTypeAdapter(com.google.gson.Gson gson,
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
            Target target = (Target) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            entryWriter.a(writer, 4723);
            // The case is written even when zero, so in this adapter's output each payload always
            // follows its own case.
            writer.value(Integer.valueOf(target.targetTypeCase_));
            if (target != target.targetType_) {
                entryWriter.a(writer, 1574);
                // The payload is serialized by its runtime type. On read its case, written
                // before it, picks the type.
                a_2.a(gson_, Object.class, target.targetType_).write(writer, target.targetType_);
            }
            entryWriter.a(writer, 4722);
            // The resume group follows the same order, 4722 before 2311, because read case 2311
            // consults the case stored by 4722.
            writer.value(Integer.valueOf(target.resumeTypeCase_));
            if (target != target.resumeType_) {
                entryWriter.a(writer, 2311);
                a_2.a(gson_, Object.class, target.resumeType_).write(writer, target.resumeType_);
            }
            entryWriter.a(writer, 3811);
            // targetId_ and once_ are written unconditionally, the id through the Number overload
            // and once_ as a JSON boolean.
            writer.value(Integer.valueOf(target.targetId_));
            entryWriter.a(writer, 3713);
            writer.value(target.once_);
            target.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh Target is filled entry by entry; anything absent keeps the constructor's value.
        Target target = new Target();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                // fields that are not read here: skip their values
                case 2678:
                case 2919:
                case 2936:
                case 3040:
                case 3050:
                case 3931:
                case 4263:
                case 4417:
                    reader.skipValue();
                    continue label;
                // A null payload clears targetType_; the stored case is left as read.
                case 1574:
                    if (nextIsNull) {
                        target.targetType_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // Case 2 reads a QueryTarget and 3 a DocumentsTarget, each through
                        // whatever adapter Gson holds for that class. Any other case, including
                        // one not yet read because the payload came first, yields Gson's generic
                        // Object form.
                        target.targetType_ = gson_.getAdapter((Class<?>) (target.targetTypeCase_ == 2 ? Target.QueryTarget.class
                                : target.targetTypeCase_ == 3 ? Target.DocumentsTarget.class : Object.class)).read(reader);
                        continue label;
                    }
                // As with the target group, the Timestamp branch below is taken only if the resume
                // case was read before this payload.
                case 2311:
                    if (nextIsNull) {
                        target.resumeType_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // a read time (11) is a Timestamp; a resume token's bytes (4) come back in
                        // Gson's generic form
                        target.resumeType_ = gson_.getAdapter((Class<?>) (target.resumeTypeCase_ == 11 ? com.google.protobuf.Timestamp.class : Object.class)).read(reader);
                        continue label;
                    }
                case 3713:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // once_ goes through the adapter Gson holds for Boolean rather than
                        // nextBoolean. A null was consumed above and leaves once_ unchanged.
                        target.once_ = (Boolean) gson_.getAdapter(Boolean.class).read(reader);
                        continue label;
                    }
                case 4722:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        try {
                            target.resumeTypeCase_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                case 3811:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        try {
                            // nextInt accepts a number or numeric string. A fraction or a value
                            // above 2147483647 throws NumberFormatException, surfaced as
                            // JsonSyntaxException, as in the other int cases here.
                            target.targetId_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                case 4723:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        try {
                            target.targetTypeCase_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                default:
                    // Numbers without a case reach fromJsonField with the value still unread.
                    target.fromJsonField(gson_, reader, fieldId);
            }
        }
        reader.endObject();
        return target;
    }
}
