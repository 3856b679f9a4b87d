/*
 * Converts Target.QueryTarget messages to and from JSON, including a one-of payload stored as a
 * case number plus an untyped object. write emits the case first, then the payload and parent_,
 * then toJsonBody. read stores the case when it meets it and later uses that stored case to choose
 * the payload's type. So the payload is rebuilt as a StructuredQuery only when the case comes
 * before it in the input.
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

public class OptimizedTarget$QueryTargetTypeAdapter extends TypeAdapter implements f {
    private com.google.gson.Gson            gson;
    private b                               fieldIdReader;
    private d                               fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTarget$QueryTargetTypeAdapter(com.google.gson.Gson gson,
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
            Target.QueryTarget queryTarget = (Target.QueryTarget) object;
            com.google.gson.Gson gson_ = gson;
            d entryWriter = fieldNameWriter;
            writer.beginObject();
            entryWriter.a(writer, 4955);
            // The case is written even when no payload is set. Output from this adapter therefore
            // always puts the case ahead of the payload, which the read side depends on.
            writer.value(Integer.valueOf(queryTarget.queryTypeCase_));
            if (queryTarget != queryTarget.queryType_) {
                entryWriter.a(writer, 3961);
                // Object.class with the runtime value makes Gson serialize by the payload's actual
                // type. On read the case, written before it, picks that type again.
                a_2.a(gson_, Object.class, queryTarget.queryType_).write(writer, queryTarget.queryType_);
            }
            if ((Object)queryTarget != queryTarget.parent_) {
                entryWriter.a(writer, 4428);
                // parent_ goes out through value(String), so it is written as a JSON string.
                writer.value(queryTarget.parent_);
            }
            queryTarget.toJsonBody(gson_, writer, entryWriter);
            writer.endObject();
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        Target.QueryTarget queryTarget = new Target.QueryTarget();
        com.google.gson.Gson gson_ = gson;
        b fieldIdReader_ = fieldIdReader;
        reader.beginObject();
        label: while (reader.hasNext()) {
            int fieldId = fieldIdReader_.a(reader);
            boolean nextIsNull = reader.peek() == JsonToken.NULL;
            switch (fieldId) {
                // fields that are not read here: skip their values
                case 1257:
                case 1796:
                case 4263:
                case 4417:
                    reader.skipValue();
                    continue label;
                // If the payload arrives before its case, the check below sees whatever case the
                // object holds at that moment. Unless that is 2, the payload is read with Gson's
                // Object adapter into generic maps, lists, strings or doubles.
                case 3961:
                    if (nextIsNull) {
                        queryTarget.queryType_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // the case, written first: 2 is a structured query
                        queryTarget.queryType_ = gson_.getAdapter((Class<?>) (queryTarget.queryTypeCase_ == 2 ? StructuredQuery.class : Object.class)).read(reader);
                        continue label;
                    }
                case 4955:
                    if (nextIsNull) {
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        try {
                            // nextInt also accepts a numeric string. A fraction or an out-of-range
                            // number throws NumberFormatException, rethrown as
                            // JsonSyntaxException.
                            queryTarget.queryTypeCase_ = reader.nextInt();
                            continue label;
                        }
                        catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                case 4428:
                    if (nextIsNull) {
                        queryTarget.parent_ = null;
                        reader.nextNull();
                        continue label;
                    }
                    else {
                        // A boolean token becomes text, so true is stored as "true". nextString
                        // also returns a number's literal text, so 42 becomes "42". An object or
                        // array here makes nextString throw.
                        queryTarget.parent_ = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue label;
                    }
                default:
                    // Unmatched numbers reach fromJsonField before their value is consumed.
                    queryTarget.fromJsonField(gson_, reader, fieldId);
            }
        }
        reader.endObject();
        return queryTarget;
    }
}
