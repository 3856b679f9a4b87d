/*
 * Serializes Metric messages to JSON objects and reads them back for Gson. The type string and the
 * labels map are handled here, and all other members go through the message's own toJsonBody$2351
 * and fromJsonField$2351. On write, each handled field is preceded by a tagWriter call with its
 * number. On read, the int from fieldIndex drives a switch whose cases must consume every value
 * exactly once.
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
 * @see Metric
 */
public class OptimizedMetricTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Shared by both directions: passed to the message's body methods and used by read to look up
     * the labels map adapter.
     */
    private Gson gson;
    private b  fieldIndex;
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetricTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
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
            jsonWriter.nullValue();
            return;
        }

        Metric metric = (Metric)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)metric != metric.type_)
        {
            tagWriter.a(jsonWriter, 4884);
            // When type_ is null, JsonWriter.value writes the JSON literal null, which read maps
            // back to a null type_.
            jsonWriter.value(metric.type_);
        }
        if ((Object)metric != metric.labels_)
        {
            tagWriter.a(jsonWriter, 4462);
            // The token describes MapFieldLite<String,String>, the same generic type read later
            // hands to gson.getAdapter for this field.
            Metriclabels_TypeToken metriclabels_TypeToken = new Metriclabels_TypeToken();
            MapFieldLite<String,String>       labels                = metric.labels_;
            a_2.a(gson, metriclabels_TypeToken, labels).write(jsonWriter, labels);
        }

        // Step 2 - Write the rest of the body.
        metric.toJsonBody$2351(gson, jsonWriter, tagWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Peeking before beginObject lets a bare null come back as a null Metric instead of
        // failing on a non-object token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Fields not named in the JSON keep their constructor values; a repeated member overwrites
        // the earlier one.
        Metric metric = new Metric();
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
                // Read field type "string".
                case 4884: // type
                    // A boolean is turned into text, so "type": false stores "false"; numbers come
                    // back from nextString as their string form, for example 12 as "12".
                    metric.type_ =
                    isNotNull ? (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                        Boolean.toString(jsonReader.nextBoolean()))
                              : null;
                    // Only a null value is still unread here; continuing for non-null values
                    // avoids skipping the following member by mistake.
                    if (isNotNull)
                    {
                        continue; // pre-read
                    }
                    break;

                case 4462: // labels
                    if (isNotNull)
                    {
                        // The labels object is read whole by Gson's adapter for the map type,
                        // leaving the reader on the next member name.
                        MapFieldLite<String,String> o = (MapFieldLite<String,String>)
                              gson.getAdapter(new Metriclabels_TypeToken())
                              .read(jsonReader);

                        metric.labels_ = o;

                        continue; // pre-read
                    }
                    else
                    {
                        // JSON null clears labels_, and the null token is then consumed by
                        // skipValue below the switch.
                        metric.labels_ = null;
                    }
                    break;

                default:
                    // Let the message read any other field.
                    metric.fromJsonField$2351(gson, jsonReader, fieldNumber);
                    // Continues without skipValue, so fromJsonField$2351 must consume the member's
                    // value, null included, for the next fieldIndex call to land on a name.
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        // Reached once hasNext reports no more members, so every value has been consumed before
        // the object is closed.
        jsonReader.endObject();

        return metric;
    }
}
