/*
 * Serializes Stopwatch objects to and from JSON objects for Gson. write may emit the ticker under
 * number 137 and then always writes isRunning, elapsedNanos and startTick under 695, 3652 and
 * 1227. read switches on the same four numbers, so both sides must change together. The ticker and
 * the two tick counts go through adapters obtained with the stored Gson instance, while isRunning
 * goes straight to the writer. On read, a JSON null for isRunning, elapsedNanos or startTick is
 * consumed and leaves the field unchanged, whereas a null ticker is stored as null.
 */
package com.google.common.base;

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

public class OptimizedStopwatchTypeAdapter extends TypeAdapter implements f
{
    /**
     * Used to get the adapters for the ticker and for the Boolean and Long values, on both write
     * and read.
     */
    private Gson      gson;
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStopwatchTypeAdapter(Gson gson, b fieldNameReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter writer, Object instance)
        throws IOException
    {
        // Intercept NULLs.
        if (instance == null)
        {
            writer.nullValue();
            return;
        }

        // Write the instance.
        Stopwatch                stopwatch       = (Stopwatch)instance;
        Gson                     gson            = this.gson;
        d                        fieldNameWriter = this.fieldNameWriter;

        writer.beginObject();

        Stopwatch defaultInstance = stopwatch;

        if ((Object)stopwatch != defaultInstance.ticker)
        {
            // Write a field name and value.
            fieldNameWriter.a(writer, 137);
            com.google.common.base.Ticker sub = stopwatch.ticker;
            a_2.a(gson, Ticker.class, sub).write(writer, sub);
        }

        // These three members are written without any condition, so the JSON always contains them,
        // even when they hold zero or false.
        fieldNameWriter.a(writer, 695);
        writer.value(stopwatch.isRunning);

        fieldNameWriter.a(writer, 3652);
        Long sub1 = stopwatch.elapsedNanos;
        // elapsedNanos and startTick are boxed to Long for the adapter, so a value such as 1500 is written as the
        // number 1500.
        a_2.a(gson, long.class, sub1).write(writer, sub1);

        fieldNameWriter.a(writer, 1227);
        Long sub2 = stopwatch.startTick;
        a_2.a(gson, long.class, sub2).write(writer, sub2);

        writer.endObject();
    }


    /**
     * Members may come in any order. Each case overwrites its field, so a repeated name keeps its
     * last value, and any member that is absent keeps the value set by the Stopwatch constructor.
     */
    @Override
    public Object read(JsonReader reader)
        throws IOException
    {
        // Intercept NULLs.
        if (reader.peek() == JsonToken.NULL)
        {
            // Just read the NULL value.
            reader.skipValue();
            return null;
        }

        // Read the instance.
        Stopwatch   stopwatch       = new Stopwatch();
        Gson        gson            = this.gson;
        b fieldNameReader = this.fieldNameReader;

        reader.beginObject();

        // Read fields until the end of the object.
        while (reader.hasNext())
        {
            // Map the field name to its number.
            int fieldNameNumber = fieldNameReader.a(reader);

            boolean notNull = reader.peek() != JsonToken.NULL;

            switch (fieldNameNumber)
            {
                case 137:
                    if (notNull)
                    {
                        // The Ticker adapter is looked up from the Gson instance each time a
                        // ticker member is read; this adapter doesn't cache it.
                        stopwatch.ticker = (com.google.common.base.Ticker)gson.getAdapter(com.google.common.base.Ticker.class).read(reader);
                    }
                    else
                    {
                        stopwatch.ticker = null;
                        reader.nextNull();
                    }
                    break;

                case 695:
                    if (notNull)
                    {
                        Boolean sub = null;
                        // This branch runs only for a non-null token, so the value assigned to
                        // isRunning is never null.
                        sub = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        stopwatch.isRunning = sub;
                    }
                    else
                    {
                        // A null leaves isRunning as it was. nextNull only consumes the token so
                        // that the loop can read the next name.
                        reader.nextNull();
                    }
                    break;

                case 3652:
                    if (notNull)
                    {
                        Long sub3 = null;
                        // Gson's Long adapter also accepts a numeric string, so both "1500" and
                        // 1500 set 1500. A fraction such as 1.5 fails with a JsonSyntaxException.
                        sub3 = (Long)gson.getAdapter(Long.class).read(reader);
                        stopwatch.elapsedNanos = sub3;
                    }
                    else
                    {
                        // As with isRunning, a null is consumed and leaves elapsedNanos unchanged.
                        reader.nextNull();
                    }
                    break;

                case 1227:
                    if (notNull)
                    {
                        Long sub4 = null;
                        sub4 = (Long)gson.getAdapter(Long.class).read(reader);
                        stopwatch.startTick = sub4;
                    }
                    else
                    {
                        reader.nextNull();
                    }
                    break;

                default:
                    // A member under any other number is skipped whole, nested content included.
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return stopwatch;
    }
}
