/*
 * Reads and writes Distribution.BucketOptions, whose options_ value holds one of three
 * bucket-option types, as a JSON object. write puts optionsCase_ ahead of options_ so that read
 * already knows the case when it meets options_. read turns optionsCase_ into a class and asks
 * Gson for that class's adapter; an unrecognised case falls back to Object.class. Five numbers are
 * skipped, and any other number goes to the instance's fromJsonField.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson adapter for Distribution.BucketOptions. 2255 carries optionsCase_ and 3566 carries
 * options_. options_ is read as the type its case names, when the case comes first.
 */
public class OptimizedDistribution$BucketOptionsTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Source of the adapters for options_ on both paths.
     */
    private Gson gson;
    /**
     * Read-side only; the int from a(in) chooses the case per entry.
     */
    private b fieldNumberReader;
    /**
     * Write-side only; its a is called with out and a number before each value.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistribution$BucketOptionsTypeAdapter(Gson gson,
                                                          b fieldNumberReader,
                                                          d tagWriter)
    {
        this.gson = gson;
        this.fieldNumberReader = fieldNumberReader;
        this.tagWriter = tagWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            // JSON null here comes back as null from read.
            out.nullValue();
            return;
        }

        Distribution.BucketOptions instance = (Distribution.BucketOptions)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        tagWriter.a(out, 2255);
        // Written first and always, even at zero, so a reader of this output has the case before
        // options_.
        out.value(Integer.valueOf(instance.optionsCase_));

        if (instance != instance.options_)
        {
            tagWriter.a(out, 3566);
            // The declared type passed to a_2.a is Object.class along with the value, and the
            // returned object writes options_.
            a_2.a(gson, Object.class, instance.options_).write(out, instance.options_);
        }

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // toJsonBody runs before endObject so its entries stay inside this object.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // The null token is consumed so the enclosing reader moves past it.
            in.skipValue();
            return null;
        }

        Distribution.BucketOptions instance = new Distribution.BucketOptions();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // A number seen twice is assigned twice, so the last entry wins.
            int fieldNumber = fieldNumberReader.a(in);

            while (true)
            {
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldNumber)
                {
                    case 2255:
                        // Read json name options case.
                        if (isNotNull)
                        {
                            try
                            {
                                // A value such as 1.5 or "abc" makes nextInt throw
                                // NumberFormatException, which is turned into JsonSyntaxException.
                                int optionsCase = in.nextInt();
                                instance.optionsCase_ = (int)optionsCase;
                                continue fields;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // A null case keeps the constructed optionsCase_, which then also governs
                        // a later options_ entry.
                        break;

                    // For example, case 1 selects Linear.class and 3 selects Explicit.class, while
                    // 0 or 9 falls to Object.class. If options_ comes before the case entry, the
                    // class follows whatever optionsCase_ holds at that moment.
                    case 3566:
                        // Read json name options.
                        if (isNotNull)
                        {
                            // The case read before it (write puts it first) picks the typed
                            // bucket option; an unknown case reads Gson's generic form.
                            instance.options_ = (Object)gson.getAdapter((Class<?>) (instance.optionsCase_ == 1 ? Distribution.BucketOptions.Linear.class
                                    : instance.optionsCase_ == 2 ? Distribution.BucketOptions.Exponential.class
                                    : instance.optionsCase_ == 3 ? Distribution.BucketOptions.Explicit.class : Object.class)).read(in);
                            continue fields;
                        }

                        // A JSON null clears options_ but leaves optionsCase_ as it was.
                        instance.options_ = null;
                        break;

                    // These five numbers are discarded whole and do not reach fromJsonField.
                    case 458:
                    case 737:
                    case 2158:
                    case 4263:
                    case 4417:
                        // Skips the value of an excluded field.
                        in.skipValue();
                        continue fields;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Only null values reach this point; nextNull consumes the token the case left
                // unread.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
