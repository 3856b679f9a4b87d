/*
 * Converts Target.DocumentsTarget messages to and from JSON with Gson's streaming API. Its one
 * field of its own, documents_, is a list written under 1852 and read back by the case with that
 * number. toJsonBody appends more entries on write, and fromJsonField receives any number without
 * a case on read.
 */
package com.google.firestore.v1;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTarget$DocumentsTargetTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTarget$DocumentsTargetTypeAdapter(com.google.gson.Gson gson,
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
            // The cast throws ClassCastException if this adapter is ever given an object of
            // another type.
            Target.DocumentsTarget documentsTarget = (Target.DocumentsTarget) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            if ((Object)documentsTarget != documentsTarget.documents_) {
                entryWriter.a(writer, 1852);
                // documents_ is generic, so a TypeToken rather than a Class carries its type. read
                // asks Gson for an adapter with the same token.
                a_2.a(gson_, new TargetDocumentsDocumentsTypeToken(), documentsTarget.documents_).write(writer, documentsTarget.documents_);
            }
            documentsTarget.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh message is filled entry by entry; anything missing from the input keeps the
        // constructor's value.
        Target.DocumentsTarget documentsTarget = new Target.DocumentsTarget();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                // fields that are not read here: skip their values
                case 2678:
                case 4263:
                case 4417:
                    reader.skipValue();
                    continue label;
                // A JSON null leaves documents_ null, not an empty list. nextNull consumes the
                // token so the next entry can be read.
                case 1852:
                    if (nextIsNull) {
                        documentsTarget.documents_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        documentsTarget.documents_ = (Internal.ProtobufList) gson_.getAdapter(new TargetDocumentsDocumentsTypeToken()).read(reader);
                        continue label;
                    }
                // Numbers with no case here reach fromJsonField with the value still unread.
                default:
                    documentsTarget.fromJsonField(gson_, reader, fieldId);
            }
        }
        // Runs only after hasNext reports no more entries, so endObject finds the closing brace
        // next.
        reader.endObject();
        return documentsTarget;
    }
}
