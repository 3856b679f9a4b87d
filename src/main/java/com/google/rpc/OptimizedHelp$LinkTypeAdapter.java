/*
 * Converts Help.Link objects to and from JSON objects for Gson. write emits description_ and url_
 * as strings, each after a d helper call with its number, and lets the value's toJsonBody$2351 add
 * to the object before endObject. read maps each property through the b helper to an int: 1337
 * fills url_, 3533 fills description_, four numbers are skipped, and any other number goes to the
 * value's fromJsonField$2351. Write and read use the same number for each field.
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
 * Raw TypeAdapter: write casts to Help.Link, and read returns a new Help.Link as an Object.
 */
public class OptimizedHelp$LinkTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson                gson;
    private b                   fieldNumberReader;
    private d                   fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHelp$LinkTypeAdapter(Gson gson, b fieldNumberReader, d fieldNameWriter)
    {
        this.gson              = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.fieldNameWriter   = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Null in, JSON null out; read turns that null back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }
        Help.Link value = (Help.Link)object;
        Gson gson = this.gson;
        d jsonEntryWriter = fieldNameWriter;

        jsonWriter.beginObject();
        if ((Object)value != value.description_) {
                jsonEntryWriter.a(jsonWriter, 3533);
                jsonWriter.value(value.description_);
            }
        if ((Object)value != value.url_) {
                jsonEntryWriter.a(jsonWriter, 1337);
                jsonWriter.value(value.url_);
            }

        // Must run before endObject so anything it writes stays inside the link's object.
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
        // Starts from the no-arg constructor, so properties that are not present leave its values
        // and a later duplicate wins.
        Help.Link value = new Help.Link();
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldNumber = fieldNumberReader.a(jsonReader);
            boolean isNotNull;

            // Loops once; the break after the switch exits.
            do {
                isNotNull = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber) {
                    case 1337:
                        // Booleans are stored as text, so true becomes "true"; strings and numbers
                        // go through nextString, and an object or array here makes it throw.
                        if (isNotNull)
                            value.url_ = (jsonReader.peek() != JsonToken.BOOLEAN) ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        else
                        {
                            // A JSON null sets url_ to null, and nextNull consumes it so hasNext
                            // can look at the next name.
                            value.url_ = null;
                            jsonReader.nextNull();
                        }
                        break;
                    case 3708:
                    case 4263:
                    case 4417:
                    case 4792:
                        // These numbers are not read into the link; their value is skipped.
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
