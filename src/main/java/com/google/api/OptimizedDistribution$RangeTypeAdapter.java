/*
 * Serializes Distribution.Range, a pair of doubles min_ and max_, as a JSON object and reads it
 * back for Gson. write always emits both, each after a tagWriter call with its number, and then
 * lets the instance write the rest. read switches each entry on the number from fieldNumberReader,
 * skips four numbers, and hands any other number to the instance.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDistribution$RangeTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Supplies the double adapters for min_ and max_.
     */
    private Gson gson;
    /**
     * Read-side only; the int from a(in) picks the case.
     */
    private b fieldNumberReader;
    /**
     * Write-side only; its a precedes each value with a number.
     */
    private d tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDistribution$RangeTypeAdapter(Gson gson, b fieldNumberReader, d tagWriter)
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
            // Null is written as JSON null, and read returns null for it.
            out.nullValue();
            return;
        }

        Distribution.Range instance = (Distribution.Range)object;
        
        Gson gson = this.gson;
        d tagWriter = this.tagWriter;
        
        out.beginObject();

        tagWriter.a(out, 659);
        // Both bounds are written on every call, zero included; the object returned by a_2.a for
        // Double.TYPE writes each one.
        a_2.a(gson, Double.TYPE, instance.min_).write(out, (double)instance.min_);

        tagWriter.a(out, 1114);
        a_2.a(gson, Double.TYPE, instance.max_).write(out, (double)instance.max_);

        // Write the remaining fields.
        instance.toJsonBody(gson, out, tagWriter);

        // toJsonBody must finish before the object is closed.
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // The null token is consumed so the enclosing reader continues past it.
            in.skipValue();
            return null;
        }

        Distribution.Range instance = new Distribution.Range();
        
        Gson gson = this.gson;
        b fieldNumberReader = this.fieldNumberReader;
        
        in.beginObject();

        fields:
        while (in.hasNext())
        {
            // If min appears twice, the second value overwrites the first.
            int fieldNumber = fieldNumberReader.a(in);

            while (true)
            {
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldNumber)
                {
                    case 659:
                        // Read json name min.
                        if (isNotNull)
                        {
                            // Reached only for non-null tokens, and the Double read here is
                            // unboxed into min_.
                            instance.min_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        // A JSON null under 659 or 1114 leaves that bound as constructed; nextNull
                        // below consumes it.
                        break;

                    case 1114:
                        // Read json name max.
                        if (isNotNull)
                        {
                            instance.max_ = (double)(Double)gson.getAdapter(Double.class).read(in);
                            continue fields;
                        }
                        break;

                    // These four numbers are dropped whole and do not reach fromJsonField.
                    case 84:
                    case 3590:
                    case 4263:
                    case 4417:
                        // Excluded field: skip the value.
                        in.skipValue();
                        continue fields;

                    default:
                        // Let the instance read any other field.
                        instance.fromJsonField(gson, in, fieldNumber);
                        continue fields;
                }

                // Without nextNull the reader would still sit on the null when hasNext is next
                // called.
                in.nextNull();
                break;
            }
        }

        in.endObject();
        
        return instance;
    }
}
