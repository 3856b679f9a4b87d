/*
 * Serializes Distribution.BucketOptions.Linear as a JSON object and reads it back for Gson. write
 * emits numFiniteBuckets_, width_ and offset_, each after a tagWriter call with its number, and
 * then lets the instance write the rest. read creates a new instance and switches on the number
 * fieldNumberReader gives for each entry. Known numbers set a field, five are skipped, and the
 * rest go to fromJsonField. A JSON null on either path stands for a null object.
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

public class OptimizedDistribution$BucketOptions$LinearTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Source of the double adapters that write and read use.
     */
    private Gson gson;
    /**
     * Read-side only; its a(in) yields the number each entry is dispatched on.
     */
    private b fieldNumberReader;
    /**
     * Write-side only; its a is called with out and a number ahead of each value.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistribution$BucketOptions$LinearTypeAdapter(Gson gson,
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
        // Writing JSON null here lets read return null for the same input.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        // A mismatched type fails with ClassCastException before output starts.
        Distribution.BucketOptions.Linear instance = (Distribution.BucketOptions.Linear)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        // The count is written as a raw JSON number, even when it is zero.
        tagWriter.a(out, 388);
        out.value(Integer.valueOf(instance.numFiniteBuckets_));

        tagWriter.a(out, 4166);
        // width_ is written before offset_, but read accepts the two in either order.
        a_2.a(gson, Double.TYPE, instance.width_).write(out, (double)instance.width_);

        tagWriter.a(out, 2181);
        a_2.a(gson, Double.TYPE, instance.offset_).write(out, (double)instance.offset_);

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // toJsonBody must run before this so its entries are part of the same object.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // skipValue consumes the null so the enclosing reader continues after it.
            in.skipValue();
            return null;
        }

        Distribution.BucketOptions.Linear instance = new Distribution.BucketOptions.Linear();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // A number that appears twice overwrites the first value, so the last one is kept.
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
                                // A value such as 3.7 or "abc" makes nextInt throw
                                // NumberFormatException, which is rethrown as JsonSyntaxException.
                                int numFiniteBuckets = in.nextInt();
                                instance.numFiniteBuckets_ = (int)numFiniteBuckets;
                                continue fields;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // On null, the count keeps its constructed value.
                        break;

                    case 2181:
                        // Read json name offset.
                        if (isNotNull)
                        {
                            // Reached only when the token is not NULL; the Double read here is
                            // unboxed into offset_.
                            instance.offset_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        // A null offset or width leaves the field as constructed.
                        break;

                    case 4166:
                        // Read json name width.
                        if (isNotNull)
                        {
                            instance.width_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        break;

                    // These five numbers are skipped as whole values, nested structures included,
                    // and do not reach fromJsonField.
                    case 89:
                    case 1394:
                    case 4263:
                    case 4417:
                    case 4490:
                        // Skips the value of a field this adapter ignores.
                        in.skipValue();
                        continue fields;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Only the null cases reach here, and nextNull consumes the value those cases did
                // not read.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
