/*
 * Converts DeleteOperationRequest objects to and from JSON in code, with no reflection. write
 * writes name_ under key 2707 and then calls toJsonBody$2351, so any extra members share the same
 * object. read turns each member's name into an int through fieldLookup, sets name_ for 2707,
 * throws away the values for 3897, 4263 and 4417, and hands any other int to fromJsonField$2351.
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
 * Gson adapter for DeleteOperationRequest with one known field, name_. The constructor sets
 * gson, fieldLookup and nameWriter.
 */
public class OptimizedDeleteOperationRequestTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson          gson;
    /**
     * Only read uses this field, to get the int that each member is dispatched on.
     */
    private b             fieldLookup;
    /**
     * Only write uses this field: it gets key 2707 ahead of name_, and it is passed on to
     * toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDeleteOperationRequestTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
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

        DeleteOperationRequest deleteOperationRequest = (DeleteOperationRequest) obj;

        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) deleteOperationRequest != deleteOperationRequest.name_)
        {
            // The key 2707 is the same one read matches for name_, so a write followed by a read
            // round-trips that field.
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(deleteOperationRequest.name_);
        }


        // Runs after name_ and before endObject, which keeps its output inside this object.
        deleteOperationRequest.toJsonBody$2351(gson, jsonWriter, nameWriter);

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

        // Members missing from the JSON leave the constructor's values in place.
        DeleteOperationRequest deleteOperationRequest = new DeleteOperationRequest();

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
                case 2707: // deleteOperationRequest.name_
                    if (present)
                    {
                        // A JSON boolean goes to the branch below and is stored as "true" or
                        // "false". Numbers reach nextString and are kept as their text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            deleteOperationRequest.name_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            deleteOperationRequest.name_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null value sets name_ to null rather than keeping what a previous
                        // member stored.
                        deleteOperationRequest.name_ = null;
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

            // The reader still sits on this member's value, which fromJsonField$2351 has to
            // consume before the next hasNext check.
            deleteOperationRequest.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        jsonReader.endObject();

        return deleteOperationRequest;
    }
}
