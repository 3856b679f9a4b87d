/*
 * Converts QuotaLimit objects to and from JSON objects with Gson's streaming reader and writer.
 * write puts each known field under a number passed to tagWriter, then lets the object add more
 * through toJsonBody before closing. read switches on the int that fieldIndexer returns for each
 * incoming name, so one number must mean the same field in both methods, as 2707 does for name_
 * and 3272 for defaultLimit_. Numbers the switch doesn't list go to fromJsonField, and a fixed set
 * is read past without being stored. Both methods use only the three fields set once in the
 * constructor.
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

public class OptimizedQuotaLimitTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Used only by read, where its result picks the switch case.
     */
    private b            fieldIndexer;
    /**
     * Passed to toJsonBody and fromJsonField, and used to get the adapters for the long fields and
     * the values map.
     */
    private Gson         gson;
    /**
     * Used only by write, called once per field with the same numbers that read switches on.
     */
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedQuotaLimitTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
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
            // A null QuotaLimit becomes a bare JSON null with no object around it; read turns that
            // null back into a null result.
            writer.nullValue();
            return;
        }

        // Early references to objects and helpers.
        QuotaLimit quotaLimit = (QuotaLimit)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        // The object is opened before any tag is written, and toJsonBody writes into this same
        // open object, so endObject has to stay last.
        writer.beginObject();

        // Write the name field.
        if ((Object)quotaLimit != quotaLimit.name_)
        {
            // read uses 2707 as the case for name_; changing the number on one side only sends
            // written data into another field or into fromJsonField.
            tagWriter.a(writer, 2707);
            writer.value(quotaLimit.name_);
        }

        // Write the description field.
        if ((Object)quotaLimit != quotaLimit.description_)
        {
            tagWriter.a(writer, 3533);
            writer.value(quotaLimit.description_);
        }

        // Write the defaultLimit field.
        tagWriter.a(writer, 3272);
        // The three long fields are written with no condition, so a value of 0 still appears in
        // the output; each primitive is boxed to Long before it goes to the adapter.
        a_2.a(gson, long.class, quotaLimit.defaultLimit_).write(writer, Long.valueOf(quotaLimit.defaultLimit_));

        // Write the maxLimit field.
        tagWriter.a(writer, 3062);
        a_2.a(gson, long.class, quotaLimit.maxLimit_).write(writer, Long.valueOf(quotaLimit.maxLimit_));

        // Write the freeTier field.
        tagWriter.a(writer, 339);
        a_2.a(gson, long.class, quotaLimit.freeTier_).write(writer, Long.valueOf(quotaLimit.freeTier_));

        // Write the duration field.
        if ((Object)quotaLimit != quotaLimit.duration_)
        {
            tagWriter.a(writer, 4110);
            writer.value(quotaLimit.duration_);
        }

        // Write the metric field.
        if ((Object)quotaLimit != quotaLimit.metric_)
        {
            tagWriter.a(writer, 3835);
            writer.value(quotaLimit.metric_);
        }

        // Write the unit field.
        if ((Object)quotaLimit != quotaLimit.unit_)
        {
            tagWriter.a(writer, 2839);
            writer.value(quotaLimit.unit_);
        }

        // Write the values field.
        if ((Object)quotaLimit != quotaLimit.values_)
        {
            tagWriter.a(writer, 1611);
            // The map goes through the adapter for the QuotaLimitvalues_TypeToken type, the same
            // token read uses at case 1611, so both directions agree on its form.
            a_2.a(gson, new QuotaLimitvalues_TypeToken(), quotaLimit.values_).write(writer, quotaLimit.values_);
        }

        // Write the displayName field.
        if ((Object)quotaLimit != quotaLimit.displayName_)
        {
            tagWriter.a(writer, 1332);
            writer.value(quotaLimit.displayName_);
        }

        // Runs after every listed field and before endObject, so whatever it writes lands after
        // them inside the same JSON object.
        quotaLimit.toJsonBody(gson, writer, tagWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Deserialize null objects.
        if (reader.peek() == JsonToken.NULL)
        {
            // Consuming the null leaves the reader on the token after it, as the caller expects.
            reader.skipValue();

            return null;
        }

        // Create the new object and cache a few references.
        QuotaLimit quotaLimit = new QuotaLimit();
        Gson              gson         = this.gson;
        b                 fieldIndexer = this.fieldIndexer;

        // Only a JSON object is accepted here; any other token makes beginObject throw
        // IllegalStateException.
        reader.beginObject();

        // Read all fields from the given JSON object.
        while (reader.hasNext())
        {
            // Find the field index first.
            int index = fieldIndexer.a(reader);

            // Check whether the value isn't a JSON null.
            boolean isValueIncluded = reader.peek() != JsonToken.NULL;

            // The name has already been consumed, so isValueIncluded describes the value; a case
            // that sees null must call nextNull itself to move past it.
            switch (index)
            {
                case       2707: // name_
                    if (isValueIncluded)
                    {
                        // A JSON boolean is kept as its text, so true becomes "true"; strings and
                        // numbers go through nextString, which turns 5 into "5".
                        quotaLimit.name_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        quotaLimit.name_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3533: // description_
                    if (isValueIncluded)
                    {
                        quotaLimit.description_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        quotaLimit.description_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3272: // defaultLimit_
                    if (isValueIncluded)
                    {
                        // Gson's Long adapter reads the value, which is then unboxed into the long
                        // field; a JSON null leaves the field unchanged, because a primitive can't
                        // hold null.
                        quotaLimit.defaultLimit_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    else
                    {
                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3062: // maxLimit_
                    if (isValueIncluded)
                    {
                        // Same path as defaultLimit_, under the number 3062.
                        quotaLimit.maxLimit_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    else
                    {
                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case        339: // freeTier_
                    if (isValueIncluded)
                    {
                        // Same path again, under 339; a null keeps the value from the constructor.
                        quotaLimit.freeTier_ = (Long)gson.getAdapter(Long.class).read(reader);
                    }
                    else
                    {
                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       4110: // duration_
                    if (isValueIncluded)
                    {
                        quotaLimit.duration_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        quotaLimit.duration_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3835: // metric_
                    if (isValueIncluded)
                    {
                        quotaLimit.metric_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        quotaLimit.metric_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       2839: // unit_
                    if (isValueIncluded)
                    {
                        quotaLimit.unit_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        quotaLimit.unit_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       1611: // values_
                    if (isValueIncluded)
                    {
                        // A JSON null sets the map field itself to null, not to an empty map.
                        quotaLimit.values_ = (MapFieldLite)gson.getAdapter(new QuotaLimitvalues_TypeToken()).read(reader);
                    }
                    else
                    {
                        quotaLimit.values_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       1332: // displayName_
                    if (isValueIncluded)
                    {
                        quotaLimit.displayName_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        quotaLimit.displayName_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // These numbers are known but their values are thrown away, so they never reach
                // fromJsonField; skipValue also steps over a whole nested object or array.
                case        629:
                case       1009:
                case       3708:
                case       4080:
                case       2752:
                case       2358:
                case       2667:
                case       4263:
                case       3897:
                case       4417:
                case        916:
                case          5:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Any other number goes to the object with the reader; afterwards the loop
                    // expects the reader to sit on the next name or on the end of the object.
                    quotaLimit.fromJsonField(gson, reader, index);
            }
        }

        // The loop only ends once hasNext is false, which is what endObject needs.
        reader.endObject();

        // Exceptions from any case propagate, so a partly filled object is never returned.
        return quotaLimit;
    }
}
