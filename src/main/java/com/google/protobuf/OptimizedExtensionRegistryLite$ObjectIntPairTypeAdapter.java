/*
 * Converts an ExtensionRegistryLite.ObjectIntPair to a JSON object and back, holding its a under
 * id 40 and its b under id 3952. Unlike the message adapters, write adds nothing beyond these two
 * entries, and read skips any other id instead of passing it on, so unknown keys are dropped. a is
 * written by whatever a_2.a returns for Object.class and read with Gson's Object adapter.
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

public class OptimizedExtensionRegistryLite$ObjectIntPairTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Supplies the Object adapter that reads a.
     */
    private Gson gson;

    /**
     * Its a(in) result picks the switch case in read.
     */
    private b  fieldIdReader;
    /**
     * Called with id 40 or 3952 just before the matching value.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedExtensionRegistryLite$ObjectIntPairTypeAdapter(Gson gson,
                                                                   b fieldIdReader,
                                                                   d fieldNameWriter)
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

        ExtensionRegistryLite.ObjectIntPair objectIntPair =
            (ExtensionRegistryLite.ObjectIntPair)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // Write the fields.
        if (objectIntPair != objectIntPair.a)
        {
            fieldNameWriter.a(out, 40);
            // The value of a is written by whatever a_2.a returns for Object.class with a as its
            // argument.
            a_2.a(gson, Object.class, objectIntPair.a).write(out, objectIntPair.a);
        }

        fieldNameWriter.a(out, 3952);
        // b is always written, even when 0.
        out.value(Integer.valueOf(objectIntPair.b));

        out.endObject();
    }


    /**
     * Returns null for a JSON null; otherwise a new ObjectIntPair.
     */
    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        ExtensionRegistryLite.ObjectIntPair objectIntPair =
            new ExtensionRegistryLite.ObjectIntPair();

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
                case 40:
                    if (notNull)
                    {
                        // Gson's Object adapter reads JSON into plain maps, lists, strings,
                        // numbers and booleans, so a comes back in that form rather than as its
                        // original type.
                        objectIntPair.a = (Object) gson.getAdapter(Object.class).read(in);
                    }
                    else
                    {
                        // A null clears a.
                        objectIntPair.a = null;
                        in.nextNull();
                    }
                    break;
                case 3952:
                    if (notNull)
                    {
                        try
                        {
                            objectIntPair.b = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // A value such as 1.5 or 3000000000 does not fit an int; nextInt's
                            // NumberFormatException is rethrown as a JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null leaves b at its constructor value.
                        in.nextNull();
                    }
                    break;
                default:
                    // With no message to delegate to, every other id's value is discarded whole,
                    // nested content included.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();

        return objectIntPair;
    }
}
