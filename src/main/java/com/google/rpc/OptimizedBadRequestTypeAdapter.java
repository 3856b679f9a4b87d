/*
 * Converts BadRequest messages to and from JSON objects for Gson. write calls the d helper with
 * 544 and then emits the fieldViolations_ list through the adapter that a_2.a returns for the list
 * and BadRequestfieldViolations_TypeToken. It then lets the value's toJsonBody$2351 add to the
 * same object. read maps each property through the b helper to an int: 544 reads the list with
 * Gson's adapter for that token, three numbers are skipped, and any other number goes to the
 * value's fromJsonField$2351.
 */
package com.google.rpc;

import com.google.gson.Gson;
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

/**
 * Raw TypeAdapter: write casts its argument to BadRequest, and read returns a new BadRequest as an
 * Object.
 */
public class OptimizedBadRequestTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBadRequestTypeAdapter(Gson gson, b fieldNumberReader, d fieldNameWriter)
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
        BadRequest value = (BadRequest)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.fieldViolations_) {
                jsonEntryWriter.a(jsonWriter, 544);
                // A fresh token is built on each write and passed to a_2.a together with the list
                // itself.
                TypeAdapter typeAdapter = a_2.a(gson, new BadRequestfieldViolations_TypeToken(), value.fieldViolations_);
                typeAdapter.write(jsonWriter, value.fieldViolations_);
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
        // Fields not named in the JSON keep the no-arg constructor's values, and a repeated 544
        // replaces the earlier list.
        BadRequest value = new BadRequest();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            // The do-while body runs once, because the break after the switch exits it.
            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 544:
                        // Non-null values go to Gson's adapter for
                        // BadRequestfieldViolations_TypeToken, whose type argument is the
                        // ProtobufList this casts to.
                        if (isNotNull)
                            value.fieldViolations_ = (Internal.ProtobufList)gson.getAdapter(new BadRequestfieldViolations_TypeToken()).read(jsonReader);
                        else
                        {
                            // A JSON null leaves fieldViolations_ null rather than empty; nextNull
                            // consumes the token.
                            value.fieldViolations_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 2038:
                    case 4263:
                    case 4417:
                        // These numbers have their value skipped so the next property can be read.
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
