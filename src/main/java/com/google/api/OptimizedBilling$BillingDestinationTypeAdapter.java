/*
 * Converts Billing.BillingDestination messages to and from JSON objects for Gson. write emits
 * monitoredResource_ as a string under id 1592 and the metrics_ list under id 2823, then hands the
 * still-open writer to the message for its remaining entries. read loops over the incoming entries
 * and sets those two fields when their ids come up. It drops the values for four listed ids and
 * passes all others to the message. The list goes through an adapter that the shared Gson instance
 * provides for a type token object.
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

public class OptimizedBilling$BillingDestinationTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBilling$BillingDestinationTypeAdapter(Gson gson, b nameIndex, d nameWriter)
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
            // Null is written as JSON null, and the method returns before opening an object.
            jsonWriter.nullValue();
            return;
        }

        Billing.BillingDestination object = (Billing.BillingDestination)value;
        Gson                                         gson       = this.gson;
        d                                            nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        if ((Object)object != object.monitoredResource_)
        {
            nameWriter.a(jsonWriter, 1592);
            String string = object.monitoredResource_;
            jsonWriter.value(string);
        }
        if ((Object)object != object.metrics_)
        {
            nameWriter.a(jsonWriter, 2823);
            Billing$BillingDestinationmetrics_TypeToken typeToken = new Billing$BillingDestinationmetrics_TypeToken();
            Internal.ProtobufList<String> target = object.metrics_;
            // metrics_ is written through the adapter a_2.a returns for the token and the list.
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // Runs while the object is still open, so any entries the message writes share it.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // A JSON null is consumed and null is returned in place of a message.
            jsonReader.skipValue();
            return null;
        }
        Billing.BillingDestination object = new Billing.BillingDestination();
        Gson gson = this.gson;
        b nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // This id selects the case; 1592 and 2823 match the ids write emits for
            // monitoredResource_ and metrics_.
            int nameld = nameIndex.a(jsonReader);

            // Listed ids skip their value; all cases leave after the switch.
            while (true)
            {
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case   1592:
                        if (notNull)
                        {
                            // Boolean tokens become their text, so true is stored as "true", and
                            // nextString returns numbers as text, so 5 becomes "5".
                            object.monitoredResource_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                    Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.monitoredResource_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   2054:
                    case   4263:
                    case   4417:
                    case   5032:
                        // Consumes the value of the entry without storing it.
                        jsonReader.skipValue();
                        break;

                    case   2823:
                        if (notNull)
                        {
                            // The list adapter is fetched from Gson with a new token on each
                            // occurrence and reads the whole array.
                            object.metrics_ = (Internal.ProtobufList<String>)gson.getAdapter(new Billing$BillingDestinationmetrics_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            // An explicit null clears metrics_, and nextNull consumes the token so
                            // the reader reaches the next name.
                            object.metrics_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    default:
                        // Unlisted ids go to the message along with the reader positioned at their
                        // value.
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
