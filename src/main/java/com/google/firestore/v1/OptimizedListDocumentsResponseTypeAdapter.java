/*
 * Converts a ListDocumentsResponse to and from a JSON object through Gson's streaming API. write
 * puts out the documents_ list and nextPageToken_, each after a number handed to fieldWriter, then
 * passes the writer to the message's toJsonBody$2351. read gets a number for each name from
 * fieldReader, fills documents_ or nextPageToken_, drops the values for four other numbers, and
 * sends the rest to fromJsonField$2351. The list is written and read through adapters keyed by the
 * ListDocumentsResponsedocuments_TypeToken class.
 */
package com.google.firestore.v1;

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
 * This is a specialized, optimized type adapter.
 */
public class OptimizedListDocumentsResponseTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Assigned only by the constructor: write uses gson and fieldWriter, and read uses gson and
     * fieldReader.
     */
    private Gson gson;
    private b    fieldReader;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListDocumentsResponseTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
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
            // A null message becomes JSON null, and read returns null for it.
            writer.nullValue();
            return;
        }


        ListDocumentsResponse message = (ListDocumentsResponse)object;
        Gson                  gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Write the field values.

        if ((Object) message != message.documents_)
        {
            // A null documents_ also reaches here, because only the message itself fails the test
            // above.
            fieldWriter.a(writer, 1852);
            ListDocumentsResponsedocuments_TypeToken typeToken = new ListDocumentsResponsedocuments_TypeToken();
            Internal.ProtobufList<Document> value = message.documents_;
            // The result of a_2.a for the Gson instance, a new token and the list is cast to an
            // adapter, which writes each document.
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) a_2.a(gson, typeToken, value);
            typeAdapter.write(writer, value);
        }


        if ((Object) message != message.nextPageToken_)
        {
            fieldWriter.a(writer, 4809);
            // JsonWriter writes a null token as JSON null.
            writer.value(message.nextPageToken_);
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
            // Consuming the null keeps the caller's reader positioned after it.
            reader.nextNull();

            return null;
        }


        ListDocumentsResponse message = new ListDocumentsResponse();
        Gson                  gson    = this.gson;
        b fieldReader = this.fieldReader;

        // Read the fields from the JSON object.

        reader.beginObject();
        while (reader.hasNext())
        {
            // Read the next field number.
            int fieldNumber = fieldReader.a(reader);
// One pass per name: every case ends with break field.
field:
            while (true)
            {
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 1852:
                        if (notNull)
                        {
                            // Uses the same token class as write, so the list is read back with
                            // the element type it was written with.
                            TypeAdapter typeAdapter = gson.getAdapter(new ListDocumentsResponsedocuments_TypeToken());
                            Internal.ProtobufList value = (Internal.ProtobufList) typeAdapter.read(reader);
                            message.documents_ = value;
                        }
                        else
                        {
                            // A JSON null stores null, not an empty list, before the token is
                            // skipped.
                            message.documents_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 4263:
                    case 2678:
                        // These values are read past and discarded.
                        reader.skipValue();
                        break field;
                    case 4417:
                    case 2642:
                        reader.skipValue();
                        break field;
                    case 4809:
                        if (notNull)
                        {
                            // Booleans become "true" or "false", and numbers become their text.
                            message.nextPageToken_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.nextPageToken_ = null;
                            reader.skipValue();
                        }
                        break field;
                    default:
                        // The message handles any other number and has to consume its value.
                        message.fromJsonField$2351(gson, reader, fieldNumber);
                        break field;
                }
            }
        }

        reader.endObject();

        return message;
    }
}
