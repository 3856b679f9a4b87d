/*
 * Converts MetricRule messages to and from JSON objects for Gson. It handles the selector string
 * and the metric-cost map directly and hands every other member to the message's own
 * toJsonBody$2351 and fromJsonField$2351. write opens an object, emits selector_ and metricCosts_,
 * each after a tagWriter call with its field number, then lets the message append the rest before
 * closing. read walks the object's members, gets an int for each from fieldIndex, and switches on
 * it. Both directions use the shared Gson instance to reach the map adapter.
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
 * @see MetricRule
 */
public class OptimizedMetricRuleTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Both write and read pass this Gson to the message's body methods, and read also asks it for
     * the metric-cost map adapter.
     */
    private Gson gson;
    /**
     * Only read uses this, once per member; the int it returns picks the switch case, so its
     * numbers have to line up with the case labels 2815 and 3945.
     */
    private b  fieldIndex;
    /**
     * Only write uses this: it is called with a field number just before each value and is then
     * handed to toJsonBody$2351 for the remaining members.
     */
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetricRuleTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.tagWriter  = tagWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null message becomes the JSON literal null rather than an empty object, and read turns
        // that literal back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        MetricRule metricRule = (MetricRule)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)metricRule != metricRule.selector_)
        {
            tagWriter.a(jsonWriter, 2815);
            jsonWriter.value(metricRule.selector_);
        }
        if ((Object)metricRule != metricRule.metricCosts_)
        {
            tagWriter.a(jsonWriter, 3945);
            // A new token per call; read passes the same token type to gson.getAdapter, so both
            // directions work from the full MapFieldLite<String,Long> type rather than a raw
            // class.
            MetricRulemetricCosts_TypeToken metricCosts_TypeToken = new MetricRulemetricCosts_TypeToken();
            MapFieldLite<String,Long>       metricCosts           = metricRule.metricCosts_;
            a_2.a(gson, metricCosts_TypeToken, metricCosts).write(jsonWriter, metricCosts);
        }

        // Step 2 - Write the rest of the body.
        metricRule.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // endObject follows toJsonBody$2351, so the members the message writes land inside the
        // same JSON object as selector and metric costs.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null check has to come before beginObject: a top-level null is consumed with
        // nextNull and never reaches the member loop.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Members absent from the JSON keep whatever the constructor sets, so an empty object {}
        // yields a freshly constructed MetricRule.
        MetricRule metricRule = new MetricRule();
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

            // A member that appears twice is assigned twice, so its last occurrence wins.
            switch (fieldNumber)
            {
                // Read field type "string".
                case 2815: // selector
                    // nextString returns numbers in string form, and a boolean is spelled out, so
                    // "selector": true stores "true", "selector": 5 stores "5", and JSON null
                    // stores null.
                    metricRule.selector_ =
                    isNotNull ? (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                        Boolean.toString(jsonReader.nextBoolean()))
                              : null;
                    // A non-null value was already consumed above, so the loop moves on; a null
                    // was only peeked and falls through to skipValue below, which consumes it.
                    if (isNotNull)
                    {
                        continue; // pre-read
                    }
                    break;

                case 3945: // metric_costs
                    if (isNotNull)
                    {
                        // The adapter Gson returns for the token reads the whole nested object,
                        // leaving the reader on the next member name.
                        MapFieldLite<String,Long> o = (MapFieldLite<String,Long>)
                              gson.getAdapter(new MetricRulemetricCosts_TypeToken())
                              .read(jsonReader);

                        metricRule.metricCosts_ = o;

                        continue; // pre-read
                    }
                    else
                    {
                        // An explicit JSON null replaces any map the constructor set; the null
                        // token itself is consumed by skipValue after the switch.
                        metricRule.metricCosts_ = null;
                    }
                    break;

                default:
                    // Let the message read any other field.
                    metricRule.fromJsonField$2351(gson, jsonReader, fieldNumber);
                    // No skipValue follows, so the loop relies on fromJsonField$2351 consuming the
                    // entire value, null included; otherwise the next pass would meet a value
                    // where it expects a member name.
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        jsonReader.endObject();

        return metricRule;
    }
}
