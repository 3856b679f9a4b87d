/*
 * Serializes BeginTransactionRequest to and from a JSON object keyed by integer field ids. write
 * emits database_ as a string and options_ through Gson's TransactionOptions adapter, then calls
 * toJsonBody before closing the object. read builds a new request and dispatches each id from
 * nameReader. Ids 3173 and 3566 fill database_ and options_, four ids are skipped, and any other
 * id goes to fromJsonField. The constructor sets the Gson instance and the name reader and writer
 * once, and both directions use them.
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

public class OptimizedBeginTransactionRequestTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private d    nameWriter;
    private b    nameReader;
    
    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBeginTransactionRequestTypeAdapter(Gson gson, b nameReader, d nameWriter) {
        this.gson       = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        // Null becomes a bare JSON null, which read maps back to null.
        if (o == null) {
            jsonWriter.nullValue();
            return;
        }
        final BeginTransactionRequest beginTransactionRequest = (BeginTransactionRequest)o;
        final Gson gson = this.gson;
        final d nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        if ((Object)beginTransactionRequest != beginTransactionRequest.database_) {
            nameWriter.a(jsonWriter, 3173);
            // database_ is written as a JSON string; read also accepts a boolean or a number here.
            jsonWriter.value(beginTransactionRequest.database_);
        }
        if ((Object)beginTransactionRequest != beginTransactionRequest.options_) {
            nameWriter.a(jsonWriter, 3566);
            // options_ is written with the TransactionOptions class, the same class read asks Gson
            // for.
            a_2.a(gson, TransactionOptions.class, beginTransactionRequest.options_).write(jsonWriter, beginTransactionRequest.options_);
        }
        // This call runs after the known fields and before endObject, so whatever it emits stays
        // in this object.
        beginTransactionRequest.toJsonBody(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }
    
    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final BeginTransactionRequest beginTransactionRequest = new BeginTransactionRequest();
        final Gson gson = this.gson;
        final b nameReader = this.nameReader;
        jsonReader.beginObject();
        fieldLoop:
        while (jsonReader.hasNext()) {
            // Each id's value has to be consumed on every path so that the next id read starts at
            // a name.
            final int fieldId = nameReader.a(jsonReader);
            // This loop body runs at most once: a case either continues fieldLoop or falls through
            // to skipValue and breaks.
            while (true) {
                // The token is peeked before dispatch, so a case can tell a JSON null apart
                // without consuming it.
                final boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldId) {
                    case 3566: {
                        if (notNull) {
                            beginTransactionRequest.options_ = (TransactionOptions)gson.getAdapter(TransactionOptions.class).read(jsonReader);
                            continue fieldLoop;
                        }
                        // A null options_ is stored as null, and skipValue below consumes the null
                        // token.
                        beginTransactionRequest.options_ = null;
                        break;
                    }
                    default: {
                        // No skipValue follows this call, so fromJsonField must consume the value
                        // for the id it gets.
                        beginTransactionRequest.fromJsonField(gson, jsonReader, fieldId);
                        continue fieldLoop;
                    }
                    case 1156:
                    case 3526: {
                        // Ids 1156 and 3526 keep nothing; skipValue drops their values.
                        break;
                    }
                    case 3173: {
                        if (notNull) {
                            // A boolean is stored as its text, for example false becomes "false".
                            // Strings and numbers come through nextString.
                            beginTransactionRequest.database_ = ((jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean()));
                            continue fieldLoop;
                        }
                        // For a null, database_ becomes null and the null token is skipped below.
                        beginTransactionRequest.database_ = null;
                        break;
                    }
                    case 4263:
                    case 4417: {
                        // Ids 4263 and 4417 are discarded in the same way.
                        break;
                    }
                }
                // Consumes a value that a case did not read, keeping the reader on the next name.
                jsonReader.skipValue();
                break;
            }
        }
        jsonReader.endObject();
        return beginTransactionRequest;
    }
}
