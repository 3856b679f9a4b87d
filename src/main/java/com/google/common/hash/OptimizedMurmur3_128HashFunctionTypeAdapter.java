/*
 * Converts Murmur3_128HashFunction instances to and from JSON for Gson, carrying a single int
 * field under property index 2278. write emits an object containing only that property. read
 * builds an instance with the no-argument constructor, assigns the int when index 2278 appears
 * with a non-null value, and consumes every other property without using it. A top-level JSON null
 * maps to null in both directions.
 */
package com.google.common.hash;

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

// Targeting Murmur3_128HashFunction.
public class OptimizedMurmur3_128HashFunctionTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor; read takes the index for each property from its a method.
     */
    private b propertyNames;
    private d  nameWriter;

    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedMurmur3_128HashFunctionTypeAdapter(Gson gson, b propertyNames, d nameWriter)
    {
        this.propertyNames = propertyNames;
        this.nameWriter    = nameWriter;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException
    {
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        Murmur3_128HashFunction object = (       Murmur3_128HashFunction)value;
        d nameWriter = this.nameWriter;

        writer.beginObject();

        nameWriter.a(writer, 2278);
        // Boxing to Integer routes the call to JsonWriter.value(Number); a field value of 7 is
        // written as the JSON number 7.
        writer.value(Integer.valueOf(object.c));

        writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if ((reader.peek() == JsonToken.NULL))
        {
            reader.skipValue();
            return null;
        }

        Murmur3_128HashFunction object = new Murmur3_128HashFunction( );

        b propertyNames = this.propertyNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The for loop has no condition and ends in an unconditional break, so its body runs
            // once per property; breaks inside the switch only leave the switch.
            for (int property = propertyNames.a(reader); ; )
            {
                boolean nonNull = reader.peek() != JsonToken.NULL;
                switch (property)
                {
                    // These properties are skipped.
                    case 2121:
                    case 2443:
                    // These indexes are recognised, but their values are discarded exactly as in
                    // default.
                    case 4982: reader.skipValue();
                               break;

                    case 2278: if (nonNull)
                               {
                                   try
                                   {
                                       // A quoted "12" also parses; 2.5 or 5000000000 throws
                                       // NumberFormatException, rethrown as JsonSyntaxException.
                                       object.c = reader.nextInt();
                                       break;
                                   }
                                   catch (NumberFormatException e)
                                   {
                                       throw new JsonSyntaxException(e);
                                   }
                               }
                               // On JSON null the field keeps its constructed value.
                               reader.nextNull();
                               break;

                    default  : reader.skipValue();
                }
                break;
            }
        }
        {
            // Consumes the closing brace after the last property.
            reader.endObject();

            return object;
        }
    }
}
