/*
 * Converts a protobuf Duration to a JSON object and back, with seconds_ under id 4703 and nanos_
 * under id 2115. write always emits both entries in that order and then lets the message add its
 * own entries. read accepts the entries in any order, skips ids 658, 1694, 4263 and 4417, and
 * passes any other id to the message. A missing or null entry leaves its field at whatever the
 * Duration constructor set.
 */
package com.google.protobuf;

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

public class OptimizedDurationTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Supplies the Long adapter for seconds_ and is passed to the message's JSON body methods.
     */
    private Gson gson;

    /**
     * Its a(in) result picks the switch case in read.
     */
    private b  fieldIdReader;
    /**
     * Called with each id just before its value in write, and handed to toJsonBody$2351.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDurationTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        Duration duration =
            (Duration)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        fieldNameWriter.a(out, 4703);
        // seconds_ goes out through the long.class lookup and comes back through Gson's Long
        // adapter, so a number outside the long range fails on read with JsonSyntaxException.
        a_2.a(gson, long.class, duration.seconds_).write(out, duration.seconds_);

        fieldNameWriter.a(out, 2115);
        // nanos_ is written as a plain int and read back with nextInt.
        out.value(Integer.valueOf(duration.nanos_));

        // Placed before endObject so the message's entries stay inside the object.
        duration.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    /**
     * Returns null for a JSON null; otherwise a new Duration.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        Duration duration =
            new Duration();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        in.beginObject();

        while (in.hasNext())
        {
            // Read the field id.
            int fieldId = fieldIdReader.a(in);

            // Are we looking at nil?
            boolean notNull = in.peek() != JsonToken.NULL;

            // What field id is it?
            switch (fieldId)
            {
                case 658:
                case 1694:
                case 4263:
                case 4417:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                case 2115:
                    if (notNull)
                    {
                        try
                        {
                            duration.nanos_ = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // A value such as 1.5 or 3000000000 does not fit an int, and nextInt's
                            // NumberFormatException is rethrown as a JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null keeps nanos_ as the constructor set it; the token is still
                        // consumed.
                        in.nextNull();
                    }
                    break;
                case 4703:
                    if (notNull)
                    {
                        duration.seconds_ = (Long)gson.getAdapter(Long.class).read(in);
                    }
                    else
                    {
                        // Likewise, a null keeps seconds_ unchanged.
                        in.nextNull();
                    }
                    break;
                default:
                    // Other ids are handed to the message's fromJsonField$2351 together with the
                    // reader.
                    duration.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        return duration;
    }
}
