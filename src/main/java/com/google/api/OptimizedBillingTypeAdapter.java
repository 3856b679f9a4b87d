/*
 * Converts Billing messages to and from JSON objects for Gson. The only field handled here is
 * consumerDestinations_, a list written under id 4479 through an adapter obtained for a type token
 * and read back through the adapter Gson returns for that token. read discards the values for ids
 * 4194, 4263 and 4417 and passes all other ids to the message's fromJsonField$2351. write lets the
 * message append its own entries after the list.
 */
package com.google.api;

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

public class OptimizedBillingTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBillingTypeAdapter(Gson gson, b nameIndex, d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }


    // Implementation for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException
    {
        if (value == null)
        {
            // Null is written as JSON null, and no object is written at all.
            jsonWriter.nullValue();
            return;
        }


        Billing object = (Billing)value;
        Gson           gson       = this.gson;
        d              nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        if ((Object)object != object.consumerDestinations_)
        {
            nameWriter.a(jsonWriter, 4479);
            BillingconsumerDestinations_TypeToken typeToken = new BillingconsumerDestinations_TypeToken();
            Internal.ProtobufList<Billing.BillingDestination> target = object.consumerDestinations_;
            // The list is written by the adapter a_2.a returns for the token and the list.
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // This must come before endObject so that entries the message adds land in the same
        // object.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // A JSON null is consumed and null is returned instead of an empty Billing.
            jsonReader.skipValue();
            return null;
        }

        Billing object = new Billing();
        Gson gson      = this.gson;
        b    nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // The switch matches this id; 4479 is the id write uses for consumerDestinations_.
            int nameld = nameIndex.a(jsonReader);

            // Listed ids skip their value; every case leaves after the switch.
            while (true)
            {
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case   4194:
                    case   4263:
                    case   4417:
                        // Consumes and discards the value of this entry.
                        jsonReader.skipValue();
                        break;

                    case   4479:
                        if (notNull)
                        {
                            // Gson supplies the list adapter for a new token each time, and it
                            // reads the whole array into a ProtobufList of BillingDestination.
                            object.consumerDestinations_ = (Internal.ProtobufList<Billing.BillingDestination>)gson.getAdapter(new BillingconsumerDestinations_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            // An explicit null clears the list, and nextNull consumes the token.
                            object.consumerDestinations_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    default:
                        object.fromJsonField$2351(gson, jsonReader, nameld);
                        break;
                }
                break;
            }
        }

        jsonReader.endObject();

        return object;
    }
}
