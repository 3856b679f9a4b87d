/*
 * Maps MonitoredResourceDescriptor messages to and from JSON objects for Gson. write emits the
 * four string fields and the label-descriptor list, each after a tagWriter call with its field
 * number. It then always emits the launch stage as an integer and lets the message append any
 * other members. read switches on the int that fieldIndex gives for each member name: the four
 * string fields share one reading branch, the launch stage is read as an int, and the labels list
 * comes from Gson's adapter for its generic type. Anything else goes to fromJsonField$2351.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
 * @see MonitoredResourceDescriptor
 */
public class OptimizedMonitoredResourceDescriptorTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Used by both directions: passed to the message's body methods and used to find the adapter
     * for the LabelDescriptor list.
     */
    private Gson gson;
    /**
     * Used only by read; the int it returns for each member must match the case numbers below,
     * such as 2707 for name and 3911 for launch_stage.
     */
    private b  fieldIndex;
    /**
     * Used only by write, called with a field number before each value and handed on to
     * toJsonBody$2351.
     */
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMonitoredResourceDescriptorTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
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
            // A null descriptor is written as the JSON literal null, which read's opening check
            // turns back into null.
            jsonWriter.nullValue();
            return;
        }

        MonitoredResourceDescriptor monitoredResourceDescriptor = (MonitoredResourceDescriptor)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)monitoredResourceDescriptor != monitoredResourceDescriptor.name_)
        {
            tagWriter.a(jsonWriter, 2707);
            // A null name_ is written by JsonWriter.value as the JSON literal null rather than
            // being left out.
            jsonWriter.value(monitoredResourceDescriptor.name_);
        }
        if ((Object)monitoredResourceDescriptor != monitoredResourceDescriptor.type_)
        {
            tagWriter.a(jsonWriter, 4884);
            jsonWriter.value(monitoredResourceDescriptor.type_);
        }
        if ((Object)monitoredResourceDescriptor != monitoredResourceDescriptor.displayName_)
        {
            tagWriter.a(jsonWriter, 1332);
            jsonWriter.value(monitoredResourceDescriptor.displayName_);
        }
        if ((Object)monitoredResourceDescriptor != monitoredResourceDescriptor.description_)
        {
            tagWriter.a(jsonWriter, 3533);
            jsonWriter.value(monitoredResourceDescriptor.description_);
        }

        if ((Object)monitoredResourceDescriptor != monitoredResourceDescriptor.labels_)
        {
            tagWriter.a(jsonWriter, 4462);
            // The token carries Internal.ProtobufList<LabelDescriptor>, matching the type read
            // passes to gson.getAdapter for this field.
            MonitoredResourceDescriptorlabels_TypeToken labels_TypeToken = new MonitoredResourceDescriptorlabels_TypeToken();
            Internal.ProtobufList<LabelDescriptor>      labels           = monitoredResourceDescriptor.labels_;
            a_2.a(gson, labels_TypeToken, labels).write(jsonWriter, labels);
        }

        // Unlike the other members, the launch stage has no guard, so every written object has
        // this member; a launchStage_ of 2, for example, is written as the number 2.
        tagWriter.a(jsonWriter, 3911);
        jsonWriter.value(Integer.valueOf(
              monitoredResourceDescriptor.launchStage_));

        // Step 2 - Write the rest of the body.
        monitoredResourceDescriptor.toJsonBody$2351(gson, jsonWriter, tagWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null check runs before beginObject, so a bare null yields a null descriptor instead
        // of a syntax error.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Members missing from the JSON keep their constructor values, and a repeated member
        // overwrites the earlier one.
        MonitoredResourceDescriptor monitoredResourceDescriptor = new MonitoredResourceDescriptor();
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
                // Read field type "string".
                case 3533: // description
                case 1332: // display_name
                case 2707: // name
                case 4884: // type
                    // The four string fields share this read: a boolean becomes "true" or "false",
                    // a number becomes its string form (7 becomes "7"), and JSON null becomes
                    // null.
                    String string =
                    isNotNull ? (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                        Boolean.toString(jsonReader.nextBoolean()))
                              : null;

                    // fieldNumber is still the outer case label, so exactly one of these
                    // assignments runs; for 1332 the string goes to displayName_.
                    switch (fieldNumber)
                    {
                        case 2707: // name
                            monitoredResourceDescriptor.name_ = string;
                            break;
                        case 4884: // type
                            monitoredResourceDescriptor.type_ = string;
                            break;
                        case 1332: // display_name
                            monitoredResourceDescriptor.displayName_ = string;
                            break;
                        case 3533: // description
                            monitoredResourceDescriptor.description_ = string;
                            break;
                    }
                    // A non-null value was consumed by the read above, so skipValue must be
                    // bypassed; a null is left for skipValue to consume.
                    if (isNotNull)
                    {
                        continue; // pre-read
                    }
                    break;

                // Read field type "int".
                case 3911: // launch_stage
                    if (isNotNull)
                    {
                        try
                        {
                            // nextInt accepts a number or a numeric string that fits an int, so 3
                            // and "3" both store 3, while 1.5 or "BETA" raise
                            // NumberFormatException.
                            monitoredResourceDescriptor.launchStage_ =
                                jsonReader.nextInt();
                            continue; // pre-read
                        }
                        catch (NumberFormatException e)
                        {
                            // Wrapping turns a bad launch-stage value into Gson's own
                            // JsonSyntaxException, which callers of a Gson parse expect for
                            // malformed input.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    // For a JSON null the launch stage keeps its constructor value, and the null
                    // token is consumed by skipValue.
                    break;

                case 4462: // labels
                    if (isNotNull)
                    {
                        // Gson's adapter for the list type reads the whole array, including each
                        // LabelDescriptor element.
                        monitoredResourceDescriptor.labels_ =
                            (Internal.ProtobufList<LabelDescriptor>) gson.getAdapter(new MonitoredResourceDescriptorlabels_TypeToken()).read(jsonReader);

                        continue; // pre-read
                    }
                    else
                    {
                        // An explicit null clears the list; the null token is consumed by
                        // skipValue after the switch.
                        monitoredResourceDescriptor.labels_ = null;
                    }
                    break;

                default:
                    // Let the message read any other field.
                    final int fieldToRead = fieldNumber;
                    // The loop continues without skipValue, so fromJsonField$2351 must consume the
                    // entire value for the next pass to start at a member name.
                    monitoredResourceDescriptor.fromJsonField$2351(gson, jsonReader, fieldToRead);
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        jsonReader.endObject();

        return monitoredResourceDescriptor;
    }
}
