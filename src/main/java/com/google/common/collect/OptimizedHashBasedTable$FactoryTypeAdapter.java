/*
 * Serializes HashBasedTable.Factory objects to and from JSON objects for Gson, carrying only the
 * int expectedSize. write always emits it under number 3613, and read matches the same number,
 * reading the value as an int and reporting a bad number as a JsonSyntaxException. Every other
 * member is skipped on read. A null Factory is written as a JSON null, and a top-level JSON null
 * reads back as null.
 */
package com.google.common.collect;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedHashBasedTable$FactoryTypeAdapter extends TypeAdapter implements f
{
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedHashBasedTable$FactoryTypeAdapter(Gson gson,
                                                      b fieldNameReader,
                                                      d fieldNameWriter)
    {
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
        HashBasedTable.Factory factory         = (HashBasedTable.Factory)instance;
        d                      fieldNameWriter = this.fieldNameWriter;

        writer.beginObject();

        // Write a field name and value.
        fieldNameWriter.a(writer, 3613);
        // Boxing lets the Number overload of JsonWriter.value take the int. The member is written
        // even when its value is 0.
        writer.value(Integer.valueOf(factory.expectedSize));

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
        HashBasedTable.Factory factory         = new HashBasedTable.Factory();
        b fieldNameReader = this.fieldNameReader;

        // Any member that is absent leaves expectedSize at the value set by the Factory
        // constructor.
        reader.beginObject();

        // Read fields until the end of the object.
        while (reader.hasNext())
        {
            // Map the field name to its number.
            int fieldNameNumber = fieldNameReader.a(reader);

            // The body runs once per member: the break after the switch leaves this loop and goes
            // on to the next name.
            while (true)
                {

            boolean notNull = reader.peek() != JsonToken.NULL;

            switch (fieldNameNumber)
            {
                case 3613:
                    if (notNull)
                    {
                        try
                        {
                            // nextInt also accepts a numeric string such as "16". A value that
                            // doesn't fit an int, such as 1.5 or 3000000000, raises
                            // NumberFormatException.
                            factory.expectedSize = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // Wrapping the error means callers see Gson's syntax exception instead
                            // of a raw number-format error.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null keeps expectedSize unchanged. The token still has to be consumed
                        // so that the next turn starts at a name.
                        reader.nextNull();
                    }
                    break;

                // Number 2443 gets the same treatment as the default branch: its whole value is
                // skipped.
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
