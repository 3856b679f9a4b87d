/*
 * Converts DeleteDocumentRequest messages to and from JSON objects for Gson. write emits the name
 * as a string and the current document precondition by way of a_2.a, each after a numbered call on
 * tagWriter. It then hands the open writer to toJsonBody$2351. read creates an empty request and
 * sets its fields from the entries, picking each target by the integer fieldNameIndex returns for
 * the entry's name.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDeleteDocumentRequestTypeAdapter
extends TypeAdapter
implements f {
    private Gson gson;
    private d tagWriter;
    private b fieldNameIndex;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDeleteDocumentRequestTypeAdapter(Gson gson, b fieldNameIndex, d tagWriter) {
        this.gson = gson;
        this.fieldNameIndex = fieldNameIndex;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        DeleteDocumentRequest deleteDocumentRequest = (DeleteDocumentRequest)object;
        Gson gson = this.gson;
        d jsonEntryWriter = this.tagWriter;
        jsonWriter.beginObject();
        if ((Object)deleteDocumentRequest != deleteDocumentRequest.name_) {
            jsonEntryWriter.a(jsonWriter, 2707);
            // If name_ is null, JsonWriter.value writes a JSON null for this entry instead of
            // failing.
            jsonWriter.value(deleteDocumentRequest.name_);
        }
        if ((Object)deleteDocumentRequest != deleteDocumentRequest.currentDocument_) {
            jsonEntryWriter.a(jsonWriter, 2729);
            Class<Precondition> preconditionClass = Precondition.class;
            Precondition precondition = deleteDocumentRequest.currentDocument_;
            a_2.a(gson, preconditionClass, precondition).write(jsonWriter, precondition);
        }
        // This call runs with the object still open, so its entries join this request's object.
        deleteDocumentRequest.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);
        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        int hasValue;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DeleteDocumentRequest deleteDocumentRequest = new DeleteDocumentRequest();
        Gson gson = this.gson;
        b fieldNameIndex = this.fieldNameIndex;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameIndex.a(jsonReader);
            while (true) {
                hasValue = jsonReader.peek() != JsonToken.NULL ? 1 : 0;
                // The branch depends on the integer for the name. 2707 is the name and 2729 the
                // precondition. 1232, 3897, 4263 and 4417 are skipped. Other indices are passed to
                // fromJsonField$2351, which must consume the value before the loop asks for the
                // next name.
                if (fieldIndex != 1232) {
                    if (fieldIndex != 2707) {
                        if (fieldIndex != 2729) {
                            if (fieldIndex != 3897 && fieldIndex != 4263 && fieldIndex != 4417) {
                                deleteDocumentRequest.fromJsonField$2351(gson, jsonReader, fieldIndex);
                                break;
                            }
                            jsonReader.skipValue();
                            break;
                        }
                        if (hasValue != 0) {
                            deleteDocumentRequest.currentDocument_ = (Precondition)gson.getAdapter(Precondition.class).read(jsonReader);
                            break;
                        }
                        deleteDocumentRequest.currentDocument_ = null;
                    } else {
                        if (hasValue != 0) {
                            // A boolean token becomes "true" or "false". Other scalars go through
                            // nextString, so a numeric value such as 12 is stored as "12".
                            deleteDocumentRequest.name_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            break;
                        }
                        deleteDocumentRequest.name_ = null;
                    }
                    // This is reached only when a known field held a JSON null. The field is set
                    // to null first, and nextNull then moves the reader past that null so the next
                    // entry can be read.
                    jsonReader.nextNull();
                    break;
                }
                // Index 1232 takes no field here, so its value is skipped.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return deleteDocumentRequest;
    }
}
