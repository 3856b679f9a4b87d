/*
 * Converts DebugInfo messages to and from JSON objects for Gson. write emits stackEntries_ through
 * the adapter that a_2.a returns for the list and DebugInfostackEntries_TypeToken, then emits
 * detail_ as a string. Each of the two comes after a d helper call with its number, and the
 * value's toJsonBody$2351 adds to the object before it closes. read maps each property through the
 * b helper to an int: 1296 and 2375 fill the same two fields, four numbers are skipped, and any
 * other number goes to the value's fromJsonField$2351.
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
 * Raw TypeAdapter: write casts to DebugInfo, so other argument types throw ClassCastException.
 */
public class OptimizedDebugInfoTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDebugInfoTypeAdapter(Gson gson, b fieldNumberReader, d fieldNameWriter)
    {
        this.gson              = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.fieldNameWriter   = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null writes a JSON null, and read maps a leading null back to null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        DebugInfo value = (DebugInfo)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.stackEntries_) {
                jsonEntryWriter.a(jsonWriter, 1296);
                TypeAdapter typeAdapter = a_2.a(gson, new DebugInfostackEntries_TypeToken(), value.stackEntries_);
                typeAdapter.write(jsonWriter, value.stackEntries_);
            }
        if ((Object)value != value.detail_) {
                jsonEntryWriter.a(jsonWriter, 2375);
                // A null detail_ reaches JsonWriter.value(String), which writes a JSON null.
                jsonWriter.value(value.detail_);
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
        // Properties missing from the JSON leave the constructor's values, and a repeated name
        // overwrites the earlier value.
        DebugInfo value = new DebugInfo();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            do {
                // Peeked before the switch so each case knows whether the property's value is
                // null, without consuming it.
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 3760:
                    case 4109:
                    case 4263:
                    case 4417:
                        // These numbers have their value skipped.
                        jsonReader.skipValue();
                        break;
                    case 1296:
                        // The list comes from Gson's adapter for DebugInfostackEntries_TypeToken,
                        // the same token that write uses.
                        if (isNotNull)
                            value.stackEntries_ = (Internal.ProtobufList)gson.getAdapter(new DebugInfostackEntries_TypeToken()).read(jsonReader);
                        else
                        {
                            value.stackEntries_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 2375:
                        // Booleans are kept as text, so true becomes "true"; numbers come back as
                        // text through nextString, so 7 becomes "7".
                        if (isNotNull)
                            value.detail_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            value.detail_ = null;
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
