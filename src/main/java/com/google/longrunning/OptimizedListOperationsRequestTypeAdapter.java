/*
 * Converts ListOperationsRequest objects to and from JSON in code, with no reflection. write
 * writes name_ (2707), filter_ (2377), pageSize_ (4278) and pageToken_ (428) in that order, then
 * lets toJsonBody$2351 add members before the object closes. read walks the members in whatever
 * order they come, turns each name into an int through fieldLookup, and sets the matching field.
 * It drops the values for 720, 1624, 3897, 4186, 4263 and 4417, and passes any other int to
 * fromJsonField$2351.
 */
package com.google.longrunning;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson adapter for ListOperationsRequest, covering name_, filter_, pageSize_ and pageToken_. The
 * constructor sets gson, fieldLookup and nameWriter.
 */
public class OptimizedListOperationsRequestTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson          gson;
    /**
     * Used only by read, to turn each member name into the int the switch tests.
     */
    private b             fieldLookup;
    /**
     * Used only by write: it takes each field's key right before the value, and it is passed to
     * toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListOperationsRequestTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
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

        ListOperationsRequest listOperationsRequest = (ListOperationsRequest) obj;

        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) listOperationsRequest != listOperationsRequest.name_)
        {
            // Each key used in write equals the case label for the same field in read, e.g. 2707
            // for name_ and 428 for pageToken_; changing one side alone breaks the round trip.
            nameWriter.a(jsonWriter, 2707);
            jsonWriter.value(listOperationsRequest.name_);
        }

        if ((Object) listOperationsRequest != listOperationsRequest.filter_)
        {
            nameWriter.a(jsonWriter, 2377);
            jsonWriter.value(listOperationsRequest.filter_);
        }

        {
            nameWriter.a(jsonWriter, 4278);
            // Boxing selects JsonWriter's Number overload, so a page size of 50 is written as the
            // number 50, which nextInt in read parses back.
            jsonWriter.value(Integer.valueOf(listOperationsRequest.pageSize_));
        }

        if ((Object) listOperationsRequest != listOperationsRequest.pageToken_)
        {
            nameWriter.a(jsonWriter, 428);
            jsonWriter.value(listOperationsRequest.pageToken_);
        }


        // Runs after the four known fields and before endObject, so anything it writes lands in
        // the same object.
        listOperationsRequest.toJsonBody$2351(gson, jsonWriter, nameWriter);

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

        // Fields absent from the JSON keep this constructor's values, pageSize_ included.
        ListOperationsRequest listOperationsRequest = new ListOperationsRequest();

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
                case 428: // listOperationsRequest.pageToken_
                    if (present)
                    {
                        // A boolean value is routed below and stored as "true" or "false".
                        // nextString keeps a JSON number as its text, e.g. 20 becomes "20".
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            listOperationsRequest.pageToken_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            listOperationsRequest.pageToken_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // For the string fields a JSON null sets the field to null, which differs
                        // from pageSize_, where a null leaves the value unchanged.
                        listOperationsRequest.pageToken_ = null;
                    }
                    continue;

                // These values, and those of the other skip-only cases below, are consumed and
                // dropped; they never reach fromJsonField$2351, and write uses none of these ints.
                case 720:
                case 1624:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                case 2377: // listOperationsRequest.filter_
                    if (present)
                    {
                        // Same string handling as pageToken_: booleans become their text and
                        // numbers come back from nextString as text.
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            listOperationsRequest.filter_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            listOperationsRequest.filter_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null filter clears filter_ and overrides any earlier member with the
                        // same name.
                        listOperationsRequest.filter_ = null;
                    }
                    continue;

                case 2707: // listOperationsRequest.name_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            listOperationsRequest.name_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            listOperationsRequest.name_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // A null name resets name_ to null.
                        listOperationsRequest.name_ = null;
                    }
                    continue;

                case 3897:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                case 4186:
                case 4263:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                case 4278: // listOperationsRequest.pageSize_
                    if (present)
                    {
                        // nextInt also accepts a quoted number such as "25". Values like 25.5 or
                        // 3000000000 throw NumberFormatException, which is rethrown as
                        // JsonSyntaxException.
                        try
                        {
                            listOperationsRequest.pageSize_ = jsonReader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // pageSize_ is an int, so a JSON null is consumed and the current value is
                        // kept.
                        jsonReader.skipValue();
                    }
                    continue;

                case 4417:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                default:
                    break;
            }

            // Any int not matched above reaches this call with its value unread, and the call must
            // consume that value for the loop to stay in step.
            listOperationsRequest.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        jsonReader.endObject();

        return listOperationsRequest;
    }
}
