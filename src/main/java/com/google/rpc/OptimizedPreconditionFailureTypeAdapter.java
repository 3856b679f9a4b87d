/*
 * Converts PreconditionFailure messages to and from JSON objects for Gson. write calls the d
 * helper with 4605, then emits violations_ through the adapter that a_2.a returns for the list and
 * PreconditionFailureviolations_TypeToken. It then lets the value's toJsonBody$2351 add to the
 * object. read maps each property through the b helper to an int: 4605 reads violations_ with
 * Gson's adapter for the same token, three numbers are skipped, and any other number goes to the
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
 * Raw TypeAdapter: write casts to PreconditionFailure, so other argument types throw
 * ClassCastException.
 */
public class OptimizedPreconditionFailureTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedPreconditionFailureTypeAdapter(Gson gson,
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
        // Null becomes a JSON null, and read returns null for a leading null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        PreconditionFailure value = (PreconditionFailure)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.violations_) {
                jsonEntryWriter.a(jsonWriter, 4605);
                // A fresh token is created on every write and handed to a_2.a with the list.
                TypeAdapter typeAdapter = a_2.a(gson, new PreconditionFailureviolations_TypeToken(), value.violations_);
                typeAdapter.write(jsonWriter, value.violations_);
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
        // Fields absent from the JSON keep the no-arg constructor's values, and a repeated 4605
        // replaces the earlier list.
        PreconditionFailure value = new PreconditionFailure();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 3278:
                    case 4263:
                    case 4417:
                        // These numbers are not read; their value is skipped.
                        jsonReader.skipValue();
                        break;
                    case 4605:
                        // Non-null values are read by Gson's adapter for
                        // PreconditionFailureviolations_TypeToken and cast to
                        // Internal.ProtobufList.
                        if (isNotNull)
                            value.violations_ = (Internal.ProtobufList)gson.getAdapter(new PreconditionFailureviolations_TypeToken()).read(jsonReader);
                        else
                        {
                            // A JSON null leaves violations_ null, not an empty list; nextNull
                            // consumes the token.
                            value.violations_ = null;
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

        // Reached once hasNext reports no more properties, so this consumes the closing brace.
        jsonReader.endObject();

        return value;
    }
}
