/*
 * Converts OperationInfo objects to and from JSON in code, with no reflection. write writes
 * responseType_ under key 3771 and metadataType_ under 4169, then lets toJsonBody$2351 add more
 * members before the object closes. read turns each member's name into an int with fieldLookup and
 * sets the two string fields. It drops the values for 1345, 2727, 4263 and 4417, and passes any
 * other int to fromJsonField$2351.
 */
package com.google.longrunning;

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
 * Gson adapter for OperationInfo, covering responseType_ and metadataType_. The constructor sets
 * gson, fieldLookup and nameWriter.
 */
public class OptimizedOperationInfoTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson          gson;
    /**
     * Read side only: supplies the int that each member name is switched on.
     */
    private b             fieldLookup;
    /**
     * Write side only: it gets 3771 and 4169 before the two values, and it is handed to
     * toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedOperationInfoTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        // Early return at null values.
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        OperationInfo operationInfo = (OperationInfo) obj;

        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) operationInfo != operationInfo.responseType_)
        {
            // 3771 and 4169 must match the case labels read uses for responseType_ and
            // metadataType_, or the values would not come back into the same fields.
            nameWriter.a(jsonWriter, 3771);
            jsonWriter.value(operationInfo.responseType_);
        }

        if ((Object) operationInfo != operationInfo.metadataType_)
        {
            nameWriter.a(jsonWriter, 4169);
            jsonWriter.value(operationInfo.metadataType_);
        }


        // Runs after both string fields and before endObject, so its output lands in the same
        // object.
        operationInfo.toJsonBody$2351(gson, jsonWriter, nameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Early return at null values.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Either string field that is missing from the JSON keeps the value this constructor gives
        // it.
        OperationInfo operationInfo = new OperationInfo();

        Gson          gson        = this.gson;
        b fieldLookup = this.fieldLookup;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int fieldNumber = fieldLookup.a(jsonReader);

            JsonToken jsonToken = jsonReader.peek();
            boolean present = jsonToken != JsonToken.NULL;

            switch (fieldNumber)
            {
                case 1345:
                case 2727:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                case 3771: // operationInfo.responseType_
                    if (present)
                    {
                        // A JSON boolean takes the branch below and is stored as "true" or
                        // "false". nextString returns a number as its text, e.g. 7 becomes "7".
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            operationInfo.responseType_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            operationInfo.responseType_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null value sets responseType_ to null, which overrides an earlier
                        // member with the same name.
                        operationInfo.responseType_ = null;
                    }
                    continue;

                case 4169: // operationInfo.metadataType_
                    if (present)
                    {
                        // Same handling as responseType_: booleans and numbers are both kept as
                        // text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            operationInfo.metadataType_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            operationInfo.metadataType_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A JSON null clears metadataType_.
                        operationInfo.metadataType_ = null;
                    }
                    continue;

                case 4263:
                case 4417:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                default:
                    break;
            }

            // This call receives the value unread and has to consume it, so that the next loop
            // pass starts at a name.
            operationInfo.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        jsonReader.endObject();

        return operationInfo;
    }
}
