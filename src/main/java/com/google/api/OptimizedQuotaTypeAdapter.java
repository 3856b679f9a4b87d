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
 * Gson type adapter for Quota, covering two repeated fields read and written through Gson-resolved
 * list adapters.
 */
public class OptimizedQuotaTypeAdapter
extends    TypeAdapter
implements f
{
    private b            fieldIndexer;
    private Gson         gson;
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedQuotaTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.tagWriter    = tagWriter;
    }

    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object)
    throws IOException
    {
        // Null objects can be written directly.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        // Early references to objects and helpers.
        Quota quota     = (Quota)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        writer.beginObject();

        // Write the limits field.
        if ((Object)quota != quota.limits_)
        {
            tagWriter.a(writer, 4567);
            // Elements are written with the adapter for the limits_ type token.
            a_2.a(gson, new Quotalimits_TypeToken(), quota.limits_).write(writer, quota.limits_);
        }

        // Write the metricRules field.
        if ((Object)quota != quota.metricRules_)
        {
            tagWriter.a(writer, 1782);
            a_2.a(gson, new QuotametricRules_TypeToken(), quota.metricRules_).write(writer, quota.metricRules_);
        }

        // Extra fields are written inside the object, before it closes.
        quota.toJsonBody(gson, writer, tagWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Deserialize null objects.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();

            return null;
        }

        // Create the new object and cache a few references.
        Quota quota      = new Quota();
        Gson              gson         = this.gson;
        b                 fieldIndexer = this.fieldIndexer;

        reader.beginObject();

        // Read all fields from the given JSON object.
        while (reader.hasNext())
        {
            // Find the field index first.
            int index = fieldIndexer.a(reader);

            // Check whether the value isn't a JSON null.
            boolean isValueIncluded = reader.peek() != JsonToken.NULL;

            switch (index)
            {
                case       4567: // limits_
                    if (isValueIncluded)
                    {
                        // The result is cast to ProtobufList. An adapter returning another list
                        // type fails here with ClassCastException.
                        quota.limits_ = (Internal.ProtobufList)gson.getAdapter(new Quotalimits_TypeToken()).read(reader);
                    }
                    else
                    {
                        // A JSON null leaves the field null, not an empty list.
                        quota.limits_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       1782: // metricRules_
                    if (isValueIncluded)
                    {
                        quota.metricRules_ = (Internal.ProtobufList)gson.getAdapter(new QuotametricRules_TypeToken()).read(reader);
                    }
                    else
                    {
                        quota.metricRules_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // Known names whose values are skipped.
                case        860:
                case       2753:
                case       4263:
                case       4417:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Remaining indexes go to the object, which must consume one value.
                    quota.fromJsonField(gson, reader, index);
            }
        }

        reader.endObject();

        return quota;
    }
}
