/*
 * Maps Distribution.BucketOptions.Exponential to a JSON object and back for Gson. write always
 * emits numFiniteBuckets_, growthFactor_ and scale_ in that order, each after a tagWriter call
 * with its number, and then hands the writer to the instance. read builds a new instance and sets
 * the matching field for each entry's number from fieldNumberReader. It skips five numbers
 * outright and passes any other number to the instance. Null maps to null in both directions.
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

public class OptimizedDistribution$BucketOptions$ExponentialTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Supplies the adapters for the double values on both paths.
     */
    private Gson gson;
    /**
     * Only read uses it; the int from a(in) selects the case for each entry.
     */
    private b fieldNumberReader;
    /**
     * Only write uses it, calling a with the writer and a number before each value.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistribution$BucketOptions$ExponentialTypeAdapter(Gson gson,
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
        // A null object is written as JSON null, which read maps back to null.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        Distribution.BucketOptions.Exponential instance = (Distribution.BucketOptions.Exponential)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        // All three values are written on every call, even when they hold their zero defaults.
        tagWriter.a(out, 388);
        out.value(Integer.valueOf(instance.numFiniteBuckets_));

        tagWriter.a(out, 2052);
        // Double.TYPE names the primitive double type for the lookup through a_2.a, and the
        // returned object writes the value.
        a_2.a(gson, Double.TYPE, instance.growthFactor_).write(out, (double)instance.growthFactor_);

        tagWriter.a(out, 1434);
        a_2.a(gson, Double.TYPE, instance.scale_).write(out, (double)instance.scale_);

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // Closing after toJsonBody keeps the instance's extra entries inside this object.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // Consuming the null keeps the reader positioned after this value.
            in.skipValue();
            return null;
        }

        Distribution.BucketOptions.Exponential instance = new Distribution.BucketOptions.Exponential();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // Entries may come in any order, and a repeated number overwrites the earlier value.
            int fieldNumber = fieldNumberReader.a(in);

            while (true)
            {
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldNumber)
                {
                    case 388:
                        // Read json name num finite buckets.
                        if (isNotNull)
                        {
                            try
                            {
                                // A value such as 2.5 or "x" makes nextInt throw
                                // NumberFormatException, which is wrapped as JsonSyntaxException.
                                int numFiniteBuckets = in.nextInt();
                                instance.numFiniteBuckets_ = (int)numFiniteBuckets;
                                continue fields;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // A null count leaves numFiniteBuckets_ unchanged; nextNull below consumes
                        // the null.
                        break;

                    case 2052:
                        // Read json name growth factor.
                        if (isNotNull)
                        {
                            // This is reached only when the next token is not NULL, and the Double
                            // read here is unboxed at once.
                            instance.growthFactor_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        // A null growth factor leaves the field as constructed.
                        break;

                    case 1434:
                        // Read json name scale.
                        if (isNotNull)
                        {
                            instance.scale_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        break;

                    // These five numbers are dropped with skipValue, whatever the value's shape,
                    // so fromJsonField never sees them.
                    case 1394:
                    case 2185:
                    case 4129:
                    case 4263:
                    case 4417:
                        // Skips the value without reading it into the instance.
                        in.skipValue();
                        continue fields;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Only null values get here. Without nextNull, the reader would still sit on the
                // null when the outer loop asks hasNext.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
