/*
 * Converts CancelOperationRequest objects to and from JSON in code, with no reflection. write
 * writes name_ under key 2707 and then lets toJsonBody$2351 add more members inside the same
 * object. read goes through each member, turns its name into an int with fieldLookup, fills name_
 * for 2707, drops the values for 3897, 4263 and 4417, and passes any other int to
 * fromJsonField$2351.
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
 * Gson adapter for CancelOperationRequest with one known field, name_. The constructor sets
 * gson, fieldLookup and nameWriter.
 */
public class OptimizedCancelOperationRequestTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson          gson;
    /**
     * Used only by read, where fieldLookup.a(jsonReader) gives the int the switch tests.
     */
    private b             fieldLookup;
    /**
     * Used only by write: nameWriter.a gets 2707 before name_ is written, and the instance is also
     * passed to toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCancelOperationRequestTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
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

        CancelOperationRequest cancelOperationRequest = (CancelOperationRequest) obj;

        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) cancelOperationRequest != cancelOperationRequest.name_)
        {
            // 2707 must match the case label read uses for name_, so that a written request reads
            // back into the same field.
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(cancelOperationRequest.name_);
        }


        // Called last, just before endObject, so anything it writes follows name_ inside the same
        // object.
        cancelOperationRequest.toJsonBody$2351(gson, jsonWriter, nameWriter);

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

        // Any field absent from the JSON keeps the value this constructor gives it.
        CancelOperationRequest cancelOperationRequest = new CancelOperationRequest();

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
                case 2707: // cancelOperationRequest.name_
                    if (present)
                    {
                        // nextString returns a JSON number as text, and a JSON boolean takes the
                        // other branch, which stores the text "true" or "false".
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            cancelOperationRequest.name_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            cancelOperationRequest.name_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A JSON null clears name_ instead of leaving its earlier value.
                        cancelOperationRequest.name_ = null;
                    }
                    continue;

                case 3897:
                case 4263:
                case 4417:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                default:
                    break;
            }

            // The value is still unread at this point, so fromJsonField$2351 must consume it for
            // the loop to reach the next name.
            cancelOperationRequest.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        jsonReader.endObject();

        return cancelOperationRequest;
    }
}
