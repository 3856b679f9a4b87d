/*
 * Serializes MonitoredResource messages to JSON objects and reads them back for Gson. The type
 * string and the labels map are handled here, and all other members go to the message's own
 * toJsonBody$2351 and fromJsonField$2351. On write, each handled field follows a tagWriter call
 * with its field number. On read, the int from fieldIndex for each member chooses a switch case,
 * and each case either consumes the value itself or leaves a null for skipValue.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * @see MonitoredResource
 */
public class OptimizedMonitoredResourceTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Passed to the message's body methods, and used by read to fetch the labels map adapter.
     */
    private Gson gson;
    private b  fieldIndex;
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMonitoredResourceTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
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
            // A null resource becomes the JSON literal null, which read's opening check maps back
            // to null.
            jsonWriter.nullValue();
            return;
        }

        MonitoredResource monitoredResource = (MonitoredResource)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)monitoredResource != monitoredResource.type_)
        {
            tagWriter.a(jsonWriter, 4884);
            // A null type_ is written as the JSON literal null rather than being omitted.
            jsonWriter.value(monitoredResource.type_);
        }
        if ((Object)monitoredResource != monitoredResource.labels_)
        {
            tagWriter.a(jsonWriter, 4462);
            // The token carries MapFieldLite<String,String>, the same type read passes to
            // gson.getAdapter for labels.
            MonitoredResourcelabels_TypeToken labels_TypeToken = new MonitoredResourcelabels_TypeToken();
            MapFieldLite<String,String>       labels           = monitoredResource.labels_;
            a_2.a(gson, labels_TypeToken, labels).write(jsonWriter, labels);
        }

        // Step 2 - Write the rest of the body.
        monitoredResource.toJsonBody$2351(gson, jsonWriter, tagWriter);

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

        // Absent members keep their constructor values, and a repeated member overwrites the
        // earlier one.
        MonitoredResource monitoredResource = new MonitoredResource();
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
                // Read field type "java.lang.String".
                case 4884: // type
                    // A boolean is spelled out, so "type": true stores "true"; a number comes back
                    // from nextString in string form, so 42 stores "42"; JSON null stores null.
                    String string =
                    isNotNull ? (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                        Boolean.toString(jsonReader.nextBoolean()))
                              : null;

                    // The inner switch has a single case, and fieldNumber can only be 4884 here,
                    // so the string is always stored in type_.
                    switch (fieldNumber)
                    {
                        case 4884: // type
                            monitoredResource.type_ = string;
                            break;
                    }
                    // A non-null value was already consumed, so the loop continues; a null is left
                    // for skipValue below.
                    if (isNotNull)
                    {
                        continue; // pre-read
                    }
                    break;

                case 4462: // labels
                    if (isNotNull)
                    {
                        // Gson's map adapter reads the whole labels object, leaving the reader at
                        // the next member name.
                        monitoredResource.labels_ =
                            (MapFieldLite<String,String>) gson.getAdapter(new MonitoredResourcelabels_TypeToken()).read(jsonReader);

                        continue; // pre-read
                    }
                    else
                    {
                        // An explicit null clears labels_, and skipValue after the switch consumes
                        // the null token.
                        monitoredResource.labels_ = null;
                    }
                    break;

                default:
                    // Let the message read any other field.
                    monitoredResource.fromJsonField$2351(gson, jsonReader, fieldNumber);
                    // The loop continues without skipValue, so fromJsonField$2351 must consume the
                    // whole value, null included.
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        // Reached once hasNext is false, so every member's value has been consumed.
        jsonReader.endObject();

        return monitoredResource;
    }
}
