/*
 * Converts PreconditionFailure.Violation objects to and from JSON objects for Gson. write emits
 * type_, subject_ and description_ as strings, each after a d helper call with its number. It then
 * lets the value's toJsonBody$2351 add to the object before it closes. read maps each property
 * through the b helper to an int and switches on it: 4884, 3147 and 3533 fill those three fields,
 * several numbers are skipped, and any other number goes to the value's fromJsonField$2351. Write
 * and read agree on each field's number.
 */
package com.google.rpc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Raw TypeAdapter: write casts to PreconditionFailure.Violation, and read returns a new Violation
 * as an Object.
 */
public class OptimizedPreconditionFailure$ViolationTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedPreconditionFailure$ViolationTypeAdapter(Gson gson,
                                                             b fieldNumberReader,
                                                             d fieldNameWriter)
    {
        this.gson              = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.fieldNameWriter   = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null is written as a JSON null, which read maps back to null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        PreconditionFailure.Violation value = (PreconditionFailure.Violation)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.type_) {
                jsonEntryWriter.a(jsonWriter, 4884);
                // A null type_ is written as a JSON null by JsonWriter.value(String).
                jsonWriter.value(value.type_);
            }
        if ((Object)value != value.subject_) {
                jsonEntryWriter.a(jsonWriter, 3147);
                jsonWriter.value(value.subject_);
            }
        if ((Object)value != value.description_) {
                jsonEntryWriter.a(jsonWriter, 3533);
                jsonWriter.value(value.description_);
            }

        // Called before endObject so whatever it writes stays inside the violation's object.
        value.toJsonBody$2351(gson, jsonWriter, jsonEntryWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        // Fields not present in the JSON keep the no-arg constructor's values, and a repeated name
        // overwrites the earlier value.
        PreconditionFailure.Violation value = new PreconditionFailure.Violation();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            // The body runs once, because the break after the switch exits the loop.
            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 4884:
                        // A boolean is stored as text, so true becomes "true"; strings and numbers
                        // go through nextString, and an object or array makes it throw.
                        if (isNotNull)
                            value.type_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            // A JSON null sets type_ to null, and nextNull consumes it so the next
                            // name can be read.
                            value.type_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 197:
                        // This number and the others listed without a field skip their value
                        // so the reader stays aligned with the next property name.
                        jsonReader.skipValue();
                        break;
                    // Skipped in the same way as 197.
                    case 3495:
                        jsonReader.skipValue();
                        break;
                    case 3147:
                        if (isNotNull)
                            value.subject_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            value.subject_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 3708:
                    case 4263:
                    case 4417:
                        jsonReader.skipValue();
                        break;
                    case 3533:
                        if (isNotNull)
                            value.description_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            value.description_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    default:
                        // Gets the reader at the value of any number that has no case above.
                        value.fromJsonField$2351(gson, jsonReader, fieldNumber);
                        break;
                }
                break;
            } while (true);
        }

        jsonReader.endObject();

        return value;
    }
}
