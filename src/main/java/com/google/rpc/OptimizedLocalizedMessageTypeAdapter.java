/*
 * Converts LocalizedMessage objects to and from JSON objects for Gson. write emits locale_ and
 * message_ as strings, each after a d helper call with its number, then lets the value's
 * toJsonBody$2351 add to the object before it closes. read maps each property through the b helper
 * to an int: 790 fills message_, 1417 fills locale_, four numbers are skipped, and any other
 * number goes to the value's fromJsonField$2351. Both directions use 1417 for locale_ and 790 for
 * message_.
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
 * Raw TypeAdapter: write casts its Object argument to LocalizedMessage.
 */
public class OptimizedLocalizedMessageTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedLocalizedMessageTypeAdapter(Gson gson, b fieldNumberReader, d fieldNameWriter)
    {
        this.gson              = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.fieldNameWriter   = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null is written as a JSON null, and read returns null for one.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        LocalizedMessage value = (LocalizedMessage)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.locale_) {
                jsonEntryWriter.a(jsonWriter, 1417);
                jsonWriter.value(value.locale_);
            }
        if ((Object)value != value.message_) {
                jsonEntryWriter.a(jsonWriter, 790);
                // A null message_ is written as a JSON null by JsonWriter.value(String).
                jsonWriter.value(value.message_);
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
        // Starts from the no-arg constructor, so absent properties keep its values and a repeated
        // name overwrites the earlier value.
        LocalizedMessage value = new LocalizedMessage();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            do {
                // Peeked without consuming, so the chosen case can still read or skip the value.
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 790:
                        // Booleans become text through Boolean.toString, so false gives "false";
                        // strings and numbers come from nextString, so a number like 3 gives "3".
                        if (isNotNull)
                            value.message_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            // A JSON null clears message_, and nextNull consumes the token.
                            value.message_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 1056:
                        // This number and the others below skip their value and
                        // go on to the next name.
                        jsonReader.skipValue();
                        break;
                    case 1417:
                        if (isNotNull)
                            value.locale_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            value.locale_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 4263:
                        jsonReader.skipValue();
                        break;
                    case 4417:
                        jsonReader.skipValue();
                        break;
                    case 4640:
                        jsonReader.skipValue();
                        break;
                    default:
                        // Any number without a case lands here with the reader at that property's
                        // value.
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
