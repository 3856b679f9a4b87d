/*
 * Converts ErrorInfo messages to and from JSON objects for Gson. write emits reason_ and domain_
 * as strings and metadata_ through the adapter that a_2.a returns for ErrorInfometadata_TypeToken.
 * Each field comes after a d helper call with its number, and the value's toJsonBody$2351 then
 * adds to the object before it closes. read maps each property through the b helper to an int and
 * switches on it: 3602, 1450 and 1788 fill those three fields, several numbers are skipped, and
 * any other number goes to the value's fromJsonField$2351.
 */
package com.google.rpc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Raw TypeAdapter: write casts its argument to ErrorInfo, and read returns a new ErrorInfo typed
 * as Object.
 */
public class OptimizedErrorInfoTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedErrorInfoTypeAdapter(Gson gson, b fieldNumberReader, d fieldNameWriter)
    {
        this.gson              = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.fieldNameWriter   = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        ErrorInfo value = (ErrorInfo)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.reason_) {
                jsonEntryWriter.a(jsonWriter, 3602);
                // A null reason_ is written as a JSON null by JsonWriter.value(String).
                jsonWriter.value(value.reason_);
            }
        if ((Object)value != value.domain_) {
                jsonEntryWriter.a(jsonWriter, 1450);
                jsonWriter.value(value.domain_);
            }
        if ((Object)value != value.metadata_) {
                jsonEntryWriter.a(jsonWriter, 1788);
                // A fresh token is created on each write and passed with the map to a_2.a, whose
                // returned adapter writes it.
                TypeAdapter typeAdapter = a_2.a(gson, new ErrorInfometadata_TypeToken(), value.metadata_);
                typeAdapter.write(jsonWriter, value.metadata_);
            }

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
        // Fields absent from the JSON keep the no-arg constructor's values, and a repeated name
        // overwrites the earlier one.
        ErrorInfo value = new ErrorInfo();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            // Runs once: the break after the switch ends the loop, so each property is handled by
            // exactly one case.
            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 1644:
                        // The value for this number is skipped.
                        jsonReader.skipValue();
                        break;
                    case 1450:
                        // A boolean token is converted with Boolean.toString, so false becomes
                        // "false"; strings and numbers come through nextString.
                        if (isNotNull)
                            value.domain_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            value.domain_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 1788:
                        // Non-null values are read by Gson's adapter for
                        // ErrorInfometadata_TypeToken and cast to MapFieldLite, the token's type.
                        if (isNotNull)
                            value.metadata_ = (MapFieldLite)gson.getAdapter(new ErrorInfometadata_TypeToken()).read(jsonReader);
                        else
                        {
                            // A JSON null leaves metadata_ null, not an empty map; nextNull
                            // consumes the token.
                            value.metadata_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    // Skipped like the other listed numbers, so the value is consumed and the next
                    // name can be read.
                    case 2523:
                        jsonReader.skipValue();
                        break;
                    case 3602:
                        if (isNotNull)
                            value.reason_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            value.reason_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 4263:
                    case 4273:
                    case 4417:
                        // The values for these numbers are also skipped.
                        jsonReader.skipValue();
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
