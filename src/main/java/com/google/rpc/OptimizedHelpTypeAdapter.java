/*
 * Converts Help messages to and from JSON objects for Gson. write calls the d helper with 4041,
 * then emits links_ through the adapter that a_2.a returns for the list and Helplinks_TypeToken.
 * It then lets the value's toJsonBody$2351 add to the object. read maps each property through the
 * b helper to an int: 4041 reads links_ with Gson's adapter for the same token, three numbers are
 * skipped, and any other number goes to the value's fromJsonField$2351.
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
 * Raw TypeAdapter: write casts to Help, so another argument type throws ClassCastException.
 */
public class OptimizedHelpTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHelpTypeAdapter(Gson gson, b fieldNumberReader, d fieldNameWriter)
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
        Help value = (Help)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.links_) {
                jsonEntryWriter.a(jsonWriter, 4041);
                TypeAdapter typeAdapter = a_2.a(gson, new Helplinks_TypeToken(), value.links_);
                typeAdapter.write(jsonWriter, value.links_);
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
        // Properties missing from the JSON leave the no-arg constructor's values, and a second
        // 4041 replaces the first list.
        Help value = new Help();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 4263:
                        // The value for this number is skipped.
                        jsonReader.skipValue();
                        break;
                    case 4041:
                        // Non-null values are read by Gson's adapter for Helplinks_TypeToken,
                        // whose type argument is the ProtobufList cast to here.
                        if (isNotNull)
                            value.links_ = (Internal.ProtobufList)gson.getAdapter(new Helplinks_TypeToken()).read(jsonReader);
                        else
                        {
                            // A JSON null leaves links_ null rather than an empty list.
                            value.links_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    // Skipped like 4263: the value is consumed and reading moves to the next name.
                    case 4275:
                    case 4417:
                        jsonReader.skipValue();
                        break;
                    default:
                        // Receives the reader positioned at the value of any number that has no
                        // case.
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
