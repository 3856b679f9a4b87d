/*
 * Converts Monitoring messages to and from JSON objects for Gson. The producer and consumer
 * destination lists are handled here, and all other members go through the message's own
 * toJsonBody$2351 and fromJsonField$2351. Both lists hold Monitoring.MonitoringDestination
 * elements, and in both directions they are handled by an adapter obtained with the shared Gson
 * for the list's full generic type. On write, each list follows a tagWriter call with its field
 * number. On read, the int from fieldIndex for each member chooses which list receives the value.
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

/**
 * @see Monitoring
 */
public class OptimizedMonitoringTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Used for both lists in both directions and passed to the message's body methods, so nested
     * destinations are handled by whatever adapters this Gson supplies.
     */
    private Gson gson;
    /**
     * Only read uses this; its result must be 978 or 4479 for one of the two list cases here to
     * run.
     */
    private b  fieldIndex;
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMonitoringTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.tagWriter  = tagWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            // A null Monitoring becomes the JSON literal null rather than an empty object.
            jsonWriter.nullValue();
            return;
        }

        Monitoring monitoring = (Monitoring)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)monitoring != monitoring.producerDestinations_)
        {
            tagWriter.a(jsonWriter, 978);
            // The two lists share an element type but each has its own token type, and read uses
            // the same token types for the matching fields.
            MonitoringproducerDestinations_TypeToken producerDestinations_TypeToken = new MonitoringproducerDestinations_TypeToken();
            Internal.ProtobufList<Monitoring.MonitoringDestination>      producerDestinations           = monitoring.producerDestinations_;
            // The whole list, with every destination, is written as the value of this one member.
            a_2.a(gson, producerDestinations_TypeToken, producerDestinations).write(jsonWriter, producerDestinations);
        }

        if ((Object)monitoring != monitoring.consumerDestinations_)
        {
            tagWriter.a(jsonWriter, 4479);
            MonitoringconsumerDestinations_TypeToken consumerDestinations_TypeToken = new MonitoringconsumerDestinations_TypeToken();
            Internal.ProtobufList<Monitoring.MonitoringDestination>      consumerDestinations           = monitoring.consumerDestinations_;
            a_2.a(gson, consumerDestinations_TypeToken, consumerDestinations).write(jsonWriter, consumerDestinations);
        }

        // Step 2 - Write the rest of the body.
        monitoring.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // endObject after toJsonBody$2351 keeps the message's extra members inside this object.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null check before beginObject lets a bare null return null instead of failing on a
        // non-object token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Absent members keep their constructor values, so an empty object {} yields a freshly
        // constructed Monitoring; a repeated member overwrites the earlier one.
        Monitoring monitoring = new Monitoring();
        Gson  gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        jsonReader.beginObject();

        // Read all JSON name/value pairs from the reader, while there still are any left.
        while (jsonReader.hasNext())
        {
            // Read the index of the next field name.
            int fieldNumber = fieldIndex.a(jsonReader);

            // Check whether the value is null.
            boolean isNotNull = jsonReader.peek() != JsonToken.NULL;

            switch (fieldNumber)
            {
                case  978: // producer_destinations
                    if (isNotNull)
                    {
                        // Gson's adapter reads the entire array and all its destinations, leaving
                        // the reader at the next member name.
                        monitoring.producerDestinations_ =
                           (Internal.ProtobufList<Monitoring.MonitoringDestination>)
                            gson.getAdapter(new MonitoringproducerDestinations_TypeToken()).read(jsonReader);

                        // The value has been consumed, so continuing bypasses skipValue, which
                        // would otherwise skip the following member.
                        continue; // pre-read
                    }
                    else
                    {
                        // An explicit null clears the list, and the null token is consumed by
                        // skipValue after the switch.
                        monitoring.producerDestinations_ = null;
                    }
                    break;

                case 4479: // consumer_destinations
                    if (isNotNull)
                    {
                        // Same path as the producer list, with its own token, so the two lists
                        // never share a value.
                        monitoring.consumerDestinations_ =
                            (Internal.ProtobufList<Monitoring.MonitoringDestination>)
                            gson.getAdapter(new MonitoringconsumerDestinations_TypeToken()).read(jsonReader);

                        continue; // pre-read
                    }
                    else
                    {
                        // JSON null clears consumerDestinations_; skipValue below then consumes
                        // the null.
                        monitoring.consumerDestinations_ = null;
                    }
                    break;

                default:
                    // Let the message read any other field.
                    monitoring.fromJsonField$2351(gson, jsonReader, fieldNumber);
                    // The loop continues without skipValue, so fromJsonField$2351 must consume the
                    // whole value, null included.
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        // Reached once hasNext is false, after every member's value has been consumed.
        jsonReader.endObject();

        return monitoring;
    }
}
