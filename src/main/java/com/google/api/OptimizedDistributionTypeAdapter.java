/*
 * Serializes Distribution to a JSON object and rebuilds it, handing nested values to adapters
 * looked up in the kept Gson instance. write emits count_, mean_ and sumOfSquaredDeviation_, then
 * range_, bucketOptions_, bucketCounts_, the memoized size and exemplars_, with each non-scalar
 * inside its own if block. Each value follows a tagWriter call with its number, and the instance
 * finally writes its remaining entries. read starts from a new Distribution and switches each
 * entry on the number from fieldNumberReader. Known numbers set a field, nine are skipped, and the
 * rest go to fromJsonField. Range and bucket options use whatever adapters the Gson instance holds
 * for their classes.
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

public class OptimizedDistributionTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Source of every nested adapter used here, from Long and Double to Range, BucketOptions and
     * the two list types.
     */
    private Gson gson;
    /**
     * Read-side only; the int from a(in) selects the case for each entry.
     */
    private b fieldNumberReader;
    /**
     * Write-side only; its a is called with out and a number before every value.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistributionTypeAdapter(Gson gson, b fieldNumberReader, d tagWriter)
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
            // JSON null on write pairs with read's early return of null.
            out.nullValue();
            return;
        }

        // An object that is not a Distribution throws ClassCastException before output begins.
        Distribution instance = (Distribution)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        tagWriter.a(out, 4779);
        // The three scalar statistics are written on every call, zero included, with primitive
        // types Long.TYPE and Double.TYPE naming the lookups.
        a_2.a(gson, Long.TYPE, instance.count_).write(out, (long)instance.count_);

        tagWriter.a(out, 451);
        a_2.a(gson, Double.TYPE, instance.mean_).write(out, (double)instance.mean_);

        tagWriter.a(out, 457);
        a_2.a(gson, Double.TYPE, instance.sumOfSquaredDeviation_).write(out, (double)instance.sumOfSquaredDeviation_);

        if ((Object)instance != instance.range_)
        {
            tagWriter.a(out, 1032);
            // Declared type Distribution.Range is passed along with the value, and the object
            // returned by a_2.a writes it.
            a_2.a(gson, Distribution.Range.class, instance.range_).write(out, instance.range_);
        }

        if ((Object)instance != instance.bucketOptions_)
        {
            tagWriter.a(out, 2016);
            // The same pattern applies with Distribution.BucketOptions as the declared type.
            a_2.a(gson, Distribution.BucketOptions.class, instance.bucketOptions_).write(out, instance.bucketOptions_);
        }

        if ((Object) instance != instance.bucketCounts_)
        {
            tagWriter.a(out, 663);
            a_2.a(gson, Internal.LongList.class, instance.bucketCounts_).write(out, instance.bucketCounts_);
        }

        // The memoized size is written unconditionally as a bare JSON number, with no adapter
        // lookup.
        tagWriter.a(out, 270);
        out.value(Integer.valueOf(instance.bucketCountsMemoizedSerializedSize));

        if ((Object) instance != instance.exemplars_)
        {
            tagWriter.a(out, 2966);
            // A new Distributionexemplars_TypeToken is built here and again on read, so both paths
            // use the same token class.
            a_2.a(gson, new Distributionexemplars_TypeToken(), instance.exemplars_).write(out, instance.exemplars_);
        }

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // endObject follows toJsonBody so the instance's entries stay in this object.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // The null token is consumed so the enclosing reader is left after it.
            in.skipValue();
            return null;
        }

        Distribution instance = new Distribution();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // Entries may come in any order; a number seen twice overwrites the earlier value.
            int fieldNumber = fieldNumberReader.a(in);

            while (true)
            {
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldNumber)
                {
                    case 270:
                        // Read json name bucket counts memoized serialized size.
                        if (isNotNull)
                        {
                            try
                            {
                                // A value such as 2.5 or "abc" makes nextInt throw
                                // NumberFormatException, which is rethrown as JsonSyntaxException.
                                int serializedSize = in.nextInt();
                                instance.bucketCountsMemoizedSerializedSize = (int)serializedSize;
                                continue fields;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // A null size leaves the field as constructed; nextNull below consumes the
                        // null.
                        break;

                    case 451:
                        // Read json name mean.
                        if (isNotNull)
                        {
                            instance.mean_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        // On null, mean_ and sumOfSquaredDeviation_ keep their constructed values.
                        break;

                    case 457:
                        // Read json name sum of squared deviation.
                        if (isNotNull)
                        {
                            instance.sumOfSquaredDeviation_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        break;

                    // These nine numbers are skipped whole, nested structures included, and never
                    // reach fromJsonField.
                    case 571:
                    case 1578:
                    case 2022:
                    case 2459:
                    case 2515:
                    case 2644:
                    case 4179:
                    case 4263:
                    case 4417:
                        // Skips the value of an ignored field.
                        in.skipValue();
                        continue fields;

                    case 663:
                        // Read json name bucket counts.
                        if (isNotNull)
                        {
                            instance.bucketCounts_ = (Internal.LongList)gson.getAdapter(Internal.LongList.class).read(in);
                            continue fields;
                        }

                        // A JSON null sets bucketCounts_ to null rather than to an empty list.
                        instance.bucketCounts_ = null;
                        break;

                    case 1032:
                        // Read json name range.
                        if (isNotNull)
                        {
                            // Parsed by whichever adapter the Gson instance returns for
                            // Distribution.Range, then cast.
                            instance.range_ = (Distribution.Range)gson.getAdapter(Distribution.Range.class).read(in);
                            continue fields;
                        }

                        // Null clears range_, bucketOptions_ or exemplars_ in the matching case.
                        instance.range_ = null;
                        break;

                    case 2016:
                        // Read json name bucket options.
                        if (isNotNull)
                        {
                            // Parsing a nested object consumes it fully, so the next outer entry
                            // starts cleanly.
                            instance.bucketOptions_ = (Distribution.BucketOptions)gson.getAdapter(Distribution.BucketOptions.class).read(in);
                            continue fields;
                        }

                        instance.bucketOptions_ = null;
                        break;

                    case 2966:
                        // Read json name exemplars.
                        if (isNotNull)
                        {
                            // The list from the token's adapter is cast to Internal.ProtobufList.
                            instance.exemplars_ = (Internal.ProtobufList)gson.getAdapter(new Distributionexemplars_TypeToken()).read(in);
                            continue fields;
                        }

                        instance.exemplars_ = null;
                        break;

                    case 4779:
                        // Read json name count.
                        if (isNotNull)
                        {
                            // Read goes through the boxed Long adapter, unlike write's Long.TYPE
                            // lookup, and is unboxed only after the NULL check.
                            instance.count_ = (long)(Long)gson.getAdapter(Long.class).read(in);
                            continue fields;
                        }
                        // On null, count_ keeps its constructed value.
                        break;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Only null values reach here; nextNull consumes the token the case left unread,
                // so hasNext can move on to the next entry.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
