/*
 * Serializes MultimapBuilder.ArrayListSupplier objects to and from JSON objects for Gson, carrying
 * only the int expectedValuesPerKey. write always emits it under number 1602, and read matches
 * that number, so both must change together. On read, the value is parsed as an int, any other
 * member is skipped, and a top-level JSON null gives a null supplier.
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

public class OptimizedMultimapBuilder$ArrayListSupplierTypeAdapter extends TypeAdapter implements f
{
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedMultimapBuilder$ArrayListSupplierTypeAdapter(Gson gson,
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
        MultimapBuilder.ArrayListSupplier arrayListSupplier = (MultimapBuilder.ArrayListSupplier)instance;
        d                                 fieldNameWriter   = this.fieldNameWriter;

        writer.beginObject();

        // Write a field name and value.
        fieldNameWriter.a(writer, 1602);
        // The int is boxed so that the Number overload of JsonWriter.value accepts it. It is
        // written every time, including when it is 0.
        writer.value(Integer.valueOf(arrayListSupplier.expectedValuesPerKey));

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
        MultimapBuilder.ArrayListSupplier arrayListSupplier = new MultimapBuilder.ArrayListSupplier();
        b fieldNameReader   = this.fieldNameReader;

        reader.beginObject();

        // Read fields until the end of the object.
        while (reader.hasNext())
        {
            // Map the field name to its number.
            int fieldNameNumber = fieldNameReader.a(reader);

            // Peeked without consuming the token, before the switch, so that the case can tell a
            // JSON null from a number.
            boolean notNull = reader.peek() != JsonToken.NULL;

            switch (fieldNameNumber)
            {
                case 1602:
                    if (notNull)
                    {
                        try
                        {
                            // nextInt accepts 4 and also "4". It throws NumberFormatException for
                            // 2.5 or for a value beyond the int range, such as 3000000000.
                            arrayListSupplier.expectedValuesPerKey = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // Turns the number error into Gson's JsonSyntaxException so that it
                            // surfaces like other malformed input.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null leaves expectedValuesPerKey at the value set by the constructor;
                        // nextNull only consumes the token.
                        reader.nextNull();
                    }
                    break;

                default:
                    // Unknown numbers have their full value skipped, which keeps the reader on the
                    // next member name.
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return arrayListSupplier;
    }
}
