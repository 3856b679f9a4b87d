/*
 * Converts a ListCollectionIdsRequest to and from a JSON object with Gson's streaming JsonWriter
 * and JsonReader. write puts out parent_, pageSize_ and pageToken_, handing fieldWriter a number
 * before each value, then lets the message add its remaining content through toJsonBody$2351. read
 * takes a number for each name from fieldReader and switches on it to fill a field, discard the
 * value, or pass the number to the message's fromJsonField$2351. The numbers given to fieldWriter
 * in write are the ones matched by the cases in read, so the two must change together.
 */
package com.google.firestore.v1;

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
 * This is a specialized, optimized type adapter.
 */
public class OptimizedListCollectionIdsRequestTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Set by the constructor and only read after. write and read copy them into locals before use.
     */
    private Gson gson;
    /**
     * Used only by read, where the int returned by a(reader) picks the switch case for each name.
     */
    private b    fieldReader;
    /**
     * Used only by write, which gives it each number just before the value and also passes it on
     * to toJsonBody$2351.
     */
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListCollectionIdsRequestTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson        = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Handle null values explicitly.
        if (object == null)
        {
            // A null message becomes a JSON null rather than an empty object, and read turns that
            // null back into a null result.
            writer.nullValue();
            return;
        }


        ListCollectionIdsRequest message = (ListCollectionIdsRequest)object;
        Gson                     gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        // Every value written below, including whatever toJsonBody$2351 adds, must fall between
        // this beginObject and the endObject at the end.
        writer.beginObject();

        // Write the field values.

        if ((Object) message != message.parent_)
        {
            // The test passes whenever parent_ is not the message itself, so a null parent_ is
            // still written, and JsonWriter writes a null String as JSON null.
            fieldWriter.a(writer, 4428);
            writer.value(message.parent_);
        }


        fieldWriter.a(writer, 4278);
        // pageSize_ is written with no condition, so a size of 0 still appears as 0;
        // Integer.valueOf boxes it for the Number overload.
        writer.value(Integer.valueOf(message.pageSize_));


        if ((Object) message != message.pageToken_)
        {
            fieldWriter.a(writer, 428);
            writer.value(message.pageToken_);
        }


        // Write the remaining fields.
        message.toJsonBody$2351(gson, writer, fieldWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Handle null values explicitly.
        if (reader.peek() == JsonToken.NULL)
        {
            // The null token has to be consumed so that the caller's reader ends up positioned
            // after it.
            reader.nextNull();

            return null;
        }


        ListCollectionIdsRequest message = new ListCollectionIdsRequest();
        Gson             gson    = this.gson;
        b fieldReader = this.fieldReader;

        // Read the fields from the JSON object.

        reader.beginObject();
        // Each pass handles one name and its value. The labelled inner loop runs only once,
        // because every case ends with break field.
        while (reader.hasNext())
        {
            // Read the next field number.
            int fieldNumber = fieldReader.a(reader);
field:
            while (true)
            {
                // Checked before the switch so that each case can tell a JSON null from a real
                // value without consuming anything.
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 4428:
                        if (notNull)
                        {
                            // A JSON true or false is stored as the text "true" or "false";
                            // strings and numbers come back through nextString, so 25 is stored as
                            // "25".
                            message.parent_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.parent_ = null;
                            // skipValue consumes the null token, which leaves the reader at the
                            // next name.
                            reader.skipValue();
                        }
                        break field;
                    case 1624:
                    case 4186:
                    case 4263:
                    case 4417:
                    case 1796:
                        // These numbers are accepted, but their values are thrown away, whole
                        // nested objects and arrays included.
                        reader.skipValue();
                        break field;
                    case 4278:
                        if (notNull)
                        {
                            try
                            {
                                // nextInt also accepts a quoted "20". A value such as 1.5 or
                                // 3000000000, which does not fit an int, raises
                                // NumberFormatException, and that is rethrown as
                                // JsonSyntaxException.
                                message.pageSize_ = reader.nextInt();
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            // A null size leaves pageSize_ as the new message held it.
                            reader.skipValue();
                        }
                        break field;
                    case 428:
                        if (notNull)
                        {
                            message.pageToken_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.pageToken_ = null;
                            reader.skipValue();
                        }
                        break field;
                    default:
                        // Numbers with no case here go to the message, and it has to consume the
                        // value, or else the next name read lands on it.
                        message.fromJsonField$2351(gson, reader, fieldNumber);
                        break field;
                }
            }
        }

        reader.endObject();

        return message;
    }
}
