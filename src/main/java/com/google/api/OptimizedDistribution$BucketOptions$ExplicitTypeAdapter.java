/*
 * Converts Distribution.BucketOptions.Explicit to and from a JSON object with Gson's streaming
 * API. write emits bounds_ and boundsMemoizedSerializedSize, each after a tagWriter call with its
 * number, and then lets the instance write the rest. read fills a new instance by switching on the
 * number that fieldNumberReader gives for each entry. Both methods copy the fields they need into
 * locals first.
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

public class OptimizedDistribution$BucketOptions$ExplicitTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Supplies the adapter for the nested Internal.DoubleList in both directions.
     */
    private Gson gson;
    /**
     * Used only by read: a(in) is called once per entry, and its int picks the case.
     */
    private b fieldNumberReader;
    /**
     * Used only by write, which calls a with the writer and a fixed number before each value.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistribution$BucketOptions$ExplicitTypeAdapter(Gson gson,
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
        // Null becomes JSON null rather than an empty object, and read turns that back into null.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        // An object of any other type throws ClassCastException before anything reaches out.
        Distribution.BucketOptions.Explicit instance = (Distribution.BucketOptions.Explicit)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        if ((Object) instance != instance.bounds_)
        {
            tagWriter.a(out, 655);
            a_2.a(gson, Internal.DoubleList.class, instance.bounds_).write(out, instance.bounds_);
        }

        // Written on every call, zero included, as a bare JSON number with no adapter lookup.
        tagWriter.a(out, 1648);
        out.value(Integer.valueOf(instance.boundsMemoizedSerializedSize));

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // endObject comes after toJsonBody so the instance's own entries land inside this object.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null token, so the caller's reader stays in step.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // For {} the loop never runs, and the instance comes back with its constructor defaults.
        Distribution.BucketOptions.Explicit instance = new Distribution.BucketOptions.Explicit();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // A number seen twice is assigned twice, so the last entry wins.
            int fieldNumber = fieldNumberReader.a(in);

            // Runs at most once. Each case either consumes its value and continues the outer loop,
            // or breaks to the nextNull below.
            while (true)
            {
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldNumber)
                {
                    case 655:
                        // Read json name bounds.
                        if (isNotNull)
                        {
                            instance.bounds_ = (Internal.DoubleList)gson.getAdapter(Internal.DoubleList.class).read(in);
                            continue fields;
                        }

                        // A JSON null clears bounds_ to null, not to an empty list.
                        instance.bounds_ = null;
                        break;

                    case 1648:
                        // Read json name bounds memoized serialized size.
                        if (isNotNull)
                        {
                            try
                            {
                                // A value such as 1.5 or "abc" makes nextInt throw
                                // NumberFormatException, which is rethrown as JsonSyntaxException.
                                int serializedSize = in.nextInt();
                                instance.boundsMemoizedSerializedSize = (int)serializedSize;
                                continue fields;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // A null size leaves the field as constructed.
                        break;

                    // Values under these three numbers are discarded whole, nested arrays or
                    // objects included, and never reach fromJsonField.
                    case 4263:
                    case 4283:
                    case 4417:
                        // Skips the value.
                        in.skipValue();
                        continue fields;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Only null values get here. nextNull consumes the token the case left unread, so
                // the next hasNext starts past it.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
