/*
 * Converts a ListCollectionIdsResponse to and from a JSON object through Gson's streaming API.
 * write puts out the collectionIds_ list and nextPageToken_, each preceded by a number handed to
 * fieldWriter, then hands the message the writer for the rest of its content. read maps each name
 * to a number through fieldReader, and the switch on that number fills collectionIds_ or
 * nextPageToken_, discards the value, or defers to the message. The list goes out and comes back
 * through adapters keyed by the same ListCollectionIdsResponsecollectionIds_TypeToken class.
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
public class OptimizedListCollectionIdsResponseTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Assigned only in the constructor: write uses gson and fieldWriter, and read uses gson and
     * fieldReader.
     */
    private Gson gson;
    private b    fieldReader;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListCollectionIdsResponseTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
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
            // A null message is written as JSON null, and read maps that back to null.
            writer.nullValue();
            return;
        }


        ListCollectionIdsResponse message = (ListCollectionIdsResponse)object;
        Gson                      gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Write the field values.

        if ((Object) message != message.collectionIds_)
        {
            // A null collectionIds_ also reaches this branch, because only the message itself
            // fails the test.
            fieldWriter.a(writer, 3589);
            ListCollectionIdsResponsecollectionIds_TypeToken typeToken = new ListCollectionIdsResponsecollectionIds_TypeToken();
            Internal.ProtobufList<String> value = message.collectionIds_;
            // The result of a_2.a, given the Gson instance, a new type token and the list, is cast
            // to an adapter, and that adapter writes the list.
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) a_2.a(gson, typeToken, value);
            typeAdapter.write(writer, value);
        }


        if ((Object) message != message.nextPageToken_)
        {
            fieldWriter.a(writer, 4809);
            // A null token is written by JsonWriter as JSON null.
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
            // Consuming the null token keeps the caller's reader in step.
            reader.nextNull();

            return null;
        }


        ListCollectionIdsResponse message = new ListCollectionIdsResponse();
        Gson              gson    = this.gson;
        b fieldReader = this.fieldReader;

        // Read the fields from the JSON object.

        reader.beginObject();
        while (reader.hasNext())
        {
            // Read the next field number.
            int fieldNumber = fieldReader.a(reader);
// Runs once per name, because every case leaves with break field.
field:
            while (true)
            {
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 2642:
                    case 3326:
                        // The values for these numbers are read past and dropped.
                        reader.skipValue();
                        break field;
                    case 4417:
                    case 4263:
                        reader.skipValue();
                        break field;
                    case 3589:
                        if (notNull)
                        {
                            // The adapter is looked up with the same token class that write used,
                            // so the list reads back in the shape it was written. A new token is
                            // created each time this field appears.
                            TypeAdapter typeAdapter = gson.getAdapter(new ListCollectionIdsResponsecollectionIds_TypeToken());
                            Internal.ProtobufList value = (Internal.ProtobufList) typeAdapter.read(reader);
                            message.collectionIds_ = value;
                        }
                        else
                        {
                            // An explicit JSON null leaves collectionIds_ null, not an empty list.
                            message.collectionIds_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 4809:
                        if (notNull)
                        {
                            // true and false become the text "true" and "false". Numbers come back
                            // as their text through nextString.
                            message.nextPageToken_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.nextPageToken_ = null;
                            reader.skipValue();
                        }
                        break field;
                    default:
                        // Numbers not handled here go to the message, which has to consume the
                        // value itself.
                        message.fromJsonField$2351(gson, reader, fieldNumber);
                        break field;
                }
            }
        }

        reader.endObject();

        return message;
    }
}
