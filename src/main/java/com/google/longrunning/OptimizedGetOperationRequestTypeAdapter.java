/*
 * Converts GetOperationRequest objects to and from JSON in code, with no reflection. write writes
 * name_ under key 2707 and then toJsonBody$2351 adds any further members before the object closes.
 * read resolves each member's name to an int via fieldLookup, fills name_ for 2707, discards the
 * values for 3897, 4263 and 4417, and forwards any other int to fromJsonField$2351.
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
 * Gson adapter for GetOperationRequest with one known field, name_. The constructor sets
 * gson, fieldLookup and nameWriter.
 */
public class OptimizedGetOperationRequestTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson          gson;
    /**
     * Read side only: fieldLookup.a(jsonReader) supplies the int that the switch tests.
     */
    private b             fieldLookup;
    /**
     * Write side only: it receives 2707 before name_ is written and is handed to toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedGetOperationRequestTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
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

        GetOperationRequest getOperationRequest = (GetOperationRequest) obj;

        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) getOperationRequest != getOperationRequest.name_)
        {
            // This key has to equal the case label for name_ in read, or the value would not come
            // back into name_.
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(getOperationRequest.name_);
        }


        // Called after name_ and before endObject, so its output stays in the same JSON object.
        getOperationRequest.toJsonBody$2351(gson, jsonWriter, nameWriter);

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

        // Fields whose names do not appear in the JSON keep this constructor's values.
        GetOperationRequest getOperationRequest = new GetOperationRequest();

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
                case 2707: // getOperationRequest.name_
                    if (present)
                    {
                        // Booleans take the branch below and become "true" or "false". Any other
                        // non-null value goes through nextString, which turns a number into its
                        // text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            getOperationRequest.name_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            getOperationRequest.name_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null value resets name_ to null, even when an earlier member with the
                        // same name had set it.
                        getOperationRequest.name_ = null;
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

            // This call gets the value still unread and must consume it, so that the loop's next
            // step starts at a name.
            getOperationRequest.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        jsonReader.endObject();

        return getOperationRequest;
    }
}
