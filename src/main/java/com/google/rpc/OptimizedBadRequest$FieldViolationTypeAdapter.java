/*
 * Converts BadRequest.FieldViolation objects to and from JSON objects for Gson. write opens an
 * object and emits field_ and description_, each after a call to the d helper with a number. It
 * then lets the value's toJsonBody$2351 add to the same object and closes it. read maps each
 * property through the b helper to an int and switches on it: 1596 fills field_, 3533 fills
 * description_, several numbers are skipped, and any other number goes to the value's
 * fromJsonField$2351.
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
 * Raw TypeAdapter: write casts its Object argument, so anything but a FieldViolation throws
 * ClassCastException.
 */
public class OptimizedBadRequest$FieldViolationTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    /**
     * Its a(JsonReader) result is the int that picks the switch case in read.
     */
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBadRequest$FieldViolationTypeAdapter(Gson gson,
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
        // Null is written as a JSON null, and read turns that back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        BadRequest.FieldViolation value = (BadRequest.FieldViolation)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.field_) {
                jsonEntryWriter.a(jsonWriter, 1596);
                jsonWriter.value(value.field_);
            }
        if ((Object)value != value.description_) {
                jsonEntryWriter.a(jsonWriter, 3533);
                jsonWriter.value(value.description_);
            }

        // Called between the known fields and endObject, so its output stays inside this object.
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
        // Starts from the no-arg constructor, so absent properties keep its values and a repeated
        // property overwrites the earlier one.
        BadRequest.FieldViolation value = new BadRequest.FieldViolation();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            // Runs once: the break after the switch leaves the loop.
            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 1596:
                        // String and number tokens go through nextString, so 42 becomes "42"; true
                        // becomes "true" via Boolean.toString; an object or array here makes
                        // nextString throw.
                        if (isNotNull)
                            value.field_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            // A JSON null clears field_, and nextNull consumes the token so the
                            // next name can be read.
                            value.field_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 1206:
                    case 3708:
                    case 4263:
                    case 4417:
                        // These numbers are skipped; the value is consumed so the loop can move
                        // on to the next name.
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
