/*
 * Converts Monitoring.MonitoringDestination messages to and from JSON objects for Gson. The
 * monitored-resource string and the metrics string list are handled here, and all other members go
 * through the message's own toJsonBody$2351 and fromJsonField$2351. write calls tagWriter with
 * each field number before the value, writes the string directly, and writes the list through an
 * adapter obtained with the shared Gson. read switches on the int that fieldIndex gives for each
 * member; each case either consumes its value or leaves a null for skipValue.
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
 * @see Monitoring.MonitoringDestination
 */
public class OptimizedMonitoring$MonitoringDestinationTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Shared by both directions: read uses it to find the list adapter, and both pass it to the
     * message's body methods.
     */
    private Gson gson;
    /**
     * Only read uses this; the number it returns must be 1592 or 2823 for this adapter's own cases
     * to apply.
     */
    private b  fieldIndex;
    /**
     * Only write uses this, calling it with a field number before each value and passing it to
     * toJsonBody$2351.
     */
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMonitoring$MonitoringDestinationTypeAdapter(Gson gson,
                                                                b fieldIndex,
                                                                d tagWriter)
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
            // A null destination becomes the JSON literal null, and read maps that literal back to
            // null.
            jsonWriter.nullValue();
            return;
        }

        Monitoring.MonitoringDestination monitoringMonitoringDestination = (Monitoring.MonitoringDestination)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)monitoringMonitoringDestination != monitoringMonitoringDestination.monitoredResource_)
        {
            tagWriter.a(jsonWriter, 1592);
            // A null monitoredResource_ is written by JsonWriter.value as the JSON literal null
            // rather than skipped.
            jsonWriter.value(monitoringMonitoringDestination.monitoredResource_);
        }

        if ((Object)monitoringMonitoringDestination != monitoringMonitoringDestination.metrics_)
        {
            tagWriter.a(jsonWriter, 2823);
            // The token names Internal.ProtobufList<String>, the same generic type read passes to
            // gson.getAdapter for metrics.
            Monitoring$MonitoringDestinationmetrics_TypeToken metrics_TypeToken = new Monitoring$MonitoringDestinationmetrics_TypeToken();
            Internal.ProtobufList<String>              metrics           = monitoringMonitoringDestination.metrics_;
            a_2.a(gson, metrics_TypeToken, metrics).write(jsonWriter, metrics);
        }

        // Step 2 - Write the rest of the body.
        monitoringMonitoringDestination.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // Closing only after toJsonBody$2351 keeps the message's other members inside this object.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Checked before beginObject, so a bare null yields a null destination instead of failing
        // on a non-object token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Members absent from the JSON keep their constructor values; a repeated member overwrites
        // the earlier one.
        Monitoring.MonitoringDestination monitoringMonitoringDestination = new Monitoring.MonitoringDestination();
        Gson  gson      = this.gson;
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
                // Read field type "java.lang.String".
                case 1592: // monitored_resource
                    // A boolean becomes "true" or "false", a number comes back from nextString in
                    // string form (9 becomes "9"), and JSON null becomes null.
                    String string =
                    isNotNull ? (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                        Boolean.toString(jsonReader.nextBoolean()))
                              : null;

                    // The inner switch has one case, and fieldNumber is fixed at 1592 in this
                    // branch, so the string always goes to monitoredResource_.
                    switch (fieldNumber)
                    {
                        case 1592: // monitored_resource
                            monitoringMonitoringDestination.monitoredResource_ = string;
                            break;
                    }
                    // Only a null value is still unread here; non-null values continue so that
                    // skipValue does not swallow the next member.
                    if (isNotNull)
                    {
                        continue; // pre-read
                    }
                    break;

                case 2823: // metrics
                    if (isNotNull)
                    {
                        // Gson's list adapter reads the whole JSON array of metric names, leaving
                        // the reader at the next member name.
                        monitoringMonitoringDestination.metrics_ =
                           (Internal.ProtobufList<String>)
                           gson.getAdapter(new Monitoring$MonitoringDestinationmetrics_TypeToken()).read(
                           jsonReader);
                        continue; // pre-read
                    }
                    else
                    {
                        // An explicit null clears the list; the null token is consumed by
                        // skipValue after the switch.
                        monitoringMonitoringDestination.metrics_ = null;
                    }
                    break;

                default:
                    // Let the message read any other field.
                    monitoringMonitoringDestination.fromJsonField$2351(gson, jsonReader, fieldNumber);
                    // No skipValue follows, so fromJsonField$2351 has to consume the whole value,
                    // null included, or the next fieldIndex call would meet a value instead of a
                    // name.
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        // Reached when hasNext is false, so every member has been consumed before the object
        // closes.
        jsonReader.endObject();

        return monitoringMonitoringDestination;
    }
}
