/*
 * Serializes TreeBasedTable.Factory objects to and from JSON objects for Gson, carrying only its
 * comparator under number 211. The comparator is handled with the stored Gson instance and a
 * TypeToken object from TreeBasedTable$FactorycomparatorTypeToken, on write through a_2.a and on
 * read through gson.getAdapter. read skips members under any other number, including 2443. A JSON
 * null at the top level or in the comparator position produces null.
 */
package com.google.common.collect;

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

public class OptimizedTreeBasedTable$FactoryTypeAdapter extends TypeAdapter implements f
{
    /**
     * Needed only for the comparator's adapter, on both write and read.
     */
    private Gson      gson;
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTreeBasedTable$FactoryTypeAdapter(Gson gson,
                                                      b fieldNameReader,
                                                      d fieldNameWriter)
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
        TreeBasedTable.Factory factory         = (TreeBasedTable.Factory)instance;
        Gson                   gson            = this.gson;
        d                      fieldNameWriter = this.fieldNameWriter;

        writer.beginObject();

        TreeBasedTable.Factory defaultInstance = factory;

        if (factory != defaultInstance.comparator)
        {
            // Write a field name and value.
            fieldNameWriter.a(writer, 211);
            java.util.Comparator sub = factory.comparator;
            // A fresh token object is built on every write, and the adapter obtained from a_2.a
            // with it writes the comparator.
            a_2.a(gson, new TreeBasedTable$FactorycomparatorTypeToken(), sub).write(writer, sub);
        }

        writer.endObject();
    }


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
        TreeBasedTable.Factory factory         = new TreeBasedTable.Factory();
        Gson                   gson            = this.gson;
        b fieldNameReader = this.fieldNameReader;

        reader.beginObject();

        // Read fields until the end of the object.
        while (reader.hasNext())
        {
            // Map the field name to its number.
            int fieldNameNumber = fieldNameReader.a(reader);

            // The body runs once per member: the break after the switch exits this loop, and the
            // outer loop reads the next name.
            while (true)
                {

            boolean notNull = reader.peek() != JsonToken.NULL;

            switch (fieldNameNumber)
            {
                case 211:
                    if (notNull)
                    {
                        // Gson looks up cached adapters by the type the token stands for, not by
                        // the token object, so a new token on each read still finds the same
                        // adapter.
                        factory.comparator = (java.util.Comparator)gson.getAdapter(new TreeBasedTable$FactorycomparatorTypeToken()).read(reader);
                    }
                    else
                    {
                        // A JSON null clears the comparator, and the null token is then consumed
                        // so that the reader stays aligned on names.
                        factory.comparator = null;
                        reader.nextNull();
                    }
                    break;

                // Number 2443 gets the same treatment as the default branch: its value is skipped
                // whole.
                case 2443:
                    reader.skipValue();
                    break;
                default:
                    reader.skipValue();
                    break;
                }
                break;
            }
        }

        reader.endObject();
        return factory;
    }
}
