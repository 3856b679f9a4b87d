/*
 * Serializes Joiner objects to and from JSON objects for Gson, carrying only the separator string.
 * write emits the separator under field number 840, and read matches the same number, so the two
 * must change together. On read, every member under any other number is skipped. A null Joiner is
 * written as a JSON null, and a top-level JSON null reads back as null.
 */
package com.google.common.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedJoinerTypeAdapter extends TypeAdapter implements f
{
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedJoinerTypeAdapter(Gson gson, b fieldNameReader, d fieldNameWriter)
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
        Joiner joiner = (Joiner)instance;
        d fieldNameWriter = this.fieldNameWriter;

        writer.beginObject();

        Joiner defaultInstance = joiner;

        if ((Object)joiner != defaultInstance.separator)
        {
            // Write a field name and value.
            fieldNameWriter.a(writer, 840);
            // A null separator reaches writer.value as a null String, which JsonWriter writes as a
            // JSON null or drops, depending on its null setting.
            writer.value(joiner.separator);
        }

        writer.endObject();
    }


    /**
     * Starts from a new Joiner, so if the separator member is missing, the field keeps whatever
     * that constructor set. Members may arrive in any order, and a repeated separator keeps the
     * last value.
     */
    @Override
    public Object read(final JsonReader reader)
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
        Joiner joiner = new Joiner();
        b fieldNameReader = this.fieldNameReader;

        reader.beginObject();

        // Read fields until the end of the object.
        while (reader.hasNext())
        {
            // Map the field name to its number.
            int fieldNameNumber = fieldNameReader.a(reader);

            // Peeked without consuming the token, so the case below can choose between the value
            // branch and the null branch.
            boolean notNull = reader.peek() != JsonToken.NULL;

            switch (fieldNameNumber)
            {
                case 840:
                    if (notNull)
                    {
                        JsonToken peek = reader.peek();
                        // Booleans are kept as their text, so false becomes "false". Numbers also
                        // come back as text, so 3 becomes "3".
                        String subject = peek != JsonToken.BOOLEAN ?
                            reader.nextString() : Boolean.toString(reader.nextBoolean());
                        joiner.separator = subject;
                    }
                    else
                    {
                        joiner.separator = null;
                        // The field is cleared first, and then the null token is consumed so that
                        // the reader moves on to the next name.
                        reader.nextNull();
                    }
                    break;

                default:
                    // The whole value under an unknown number is skipped, nested arrays and
                    // objects included, which keeps the reader aligned on the next member name.
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return joiner;
    }
}
