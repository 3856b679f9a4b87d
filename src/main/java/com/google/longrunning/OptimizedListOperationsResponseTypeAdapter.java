/*
 * Converts ListOperationsResponse objects to and from JSON in code, with no reflection. write
 * writes operations_ under key 351 through the object a_2.a returns for a
 * ListOperationsResponseoperations_TypeToken, then nextPageToken_ under 4809, then whatever
 * toJsonBody$2351 adds. read maps each member's name to an int with fieldLookup and fills those
 * two fields. It drops the values for 2642, 3761, 4263 and 4417, and forwards any other int to
 * fromJsonField$2351.
 */
package com.google.longrunning;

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
 * Gson adapter for ListOperationsResponse, covering operations_ and nextPageToken_. The
 * constructor sets gson, fieldLookup and nameWriter.
 */
public class OptimizedListOperationsResponseTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson          gson;
    /**
     * Only read uses this field, to get the int for each member name.
     */
    private b             fieldLookup;
    /**
     * Only write uses this field: it gets 351 and 4809 before the matching values and is passed to
     * toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListOperationsResponseTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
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

        ListOperationsResponse listOperationsResponse = (ListOperationsResponse) obj;

        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) listOperationsResponse != listOperationsResponse.operations_)
        {
            nameWriter.a(jsonWriter, 351);
            // A new token instance carries Internal.ProtobufList<Operation> as its type argument,
            // so the list elements are handled as Operation values rather than as a raw list.
            a_2.a(gson, new ListOperationsResponseoperations_TypeToken(), listOperationsResponse.operations_).write(jsonWriter, listOperationsResponse.operations_);
        }

        if ((Object) listOperationsResponse != listOperationsResponse.nextPageToken_)
        {
            nameWriter.a(jsonWriter, 4809);
            jsonWriter.value(listOperationsResponse.nextPageToken_);
        }


        // Called after both known fields and before endObject, so anything it writes stays in this
        // object.
        listOperationsResponse.toJsonBody$2351(gson, jsonWriter, nameWriter);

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

        // A field that does not appear in the JSON keeps the value the constructor gives it.
        ListOperationsResponse listOperationsResponse = new ListOperationsResponse();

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
                case 351: // listOperationsResponse.operations_
                    if (present)
                    {
                        // gson.getAdapter with the same token type that write uses yields an
                        // adapter for a list of Operation, and the unchecked cast assigns its
                        // result to operations_.
                        listOperationsResponse.operations_ = (Internal.ProtobufList<Operation>)gson.getAdapter(new ListOperationsResponseoperations_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null list value is consumed and operations_ is set to null.
                        listOperationsResponse.operations_ = null;
                    }
                    continue;

                case 4263:
                case 4417:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                case 2642:
                case 3761:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                case 4809: // listOperationsResponse.nextPageToken_
                    if (present)
                    {
                        // A JSON boolean goes to the branch below and is stored as "true" or
                        // "false". nextString keeps a number as its text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            listOperationsResponse.nextPageToken_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            listOperationsResponse.nextPageToken_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null token value clears nextPageToken_ rather than keeping an earlier
                        // value.
                        listOperationsResponse.nextPageToken_ = null;
                    }
                    continue;

                default:
                    break;
            }

            // The value for this int is still unread, so fromJsonField$2351 must consume it before
            // the loop asks hasNext again.
            listOperationsResponse.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        jsonReader.endObject();

        return listOperationsResponse;
    }
}
