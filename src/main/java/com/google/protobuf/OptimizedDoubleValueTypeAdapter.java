/*
 * Converts a protobuf DoubleValue to a JSON object that holds its single value_ under id 3123, and
 * back. write names the entry through fieldNameWriter, writes the double via whatever a_2.a
 * returns for double.class, and then lets the message add its own entries. read maps each key to
 * an id with fieldIdReader, reads id 3123 with Gson's Double adapter, skips three other ids and
 * delegates the rest to the message.
 */
package com.google.protobuf;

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

public class OptimizedDoubleValueTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Supplies the Double adapter in read and is passed to the message's JSON body methods.
     */
    private Gson gson;

    /**
     * Its a(in) result chooses the switch case in read.
     */
    private b  fieldIdReader;
    /**
     * Called with id 3123 before value_ is written, and handed on to toJsonBody$2351.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDoubleValueTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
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

        DoubleValue doubleValue =
            (DoubleValue)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        fieldNameWriter.a(out, 3123);
        // value_ is always written, even when it is 0.0.
        a_2.a(gson, double.class, doubleValue.value_).write(out, doubleValue.value_);

        // Runs before endObject, so whatever the message adds is nested in this object.
        doubleValue.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    /**
     * Returns null for a JSON null; otherwise a new DoubleValue built from the object's entries.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        DoubleValue diubleValue =
            new DoubleValue();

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
                case 3123:
                    if (notNull)
                    {
                        diubleValue.value_ = (Double)gson.getAdapter(Double.class).read(in);
                    }
                    else
                    {
                        // A null leaves value_ at what the constructor set rather than clearing
                        // it.
                        in.nextNull();
                    }
                    break;
                case 3390:
                case 4263:
                case 4417:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                default:
                    // Unlisted ids are handed to the message's own fromJsonField$2351 together
                    // with the reader.
                    diubleValue.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        return diubleValue;
    }
}
