/*
 * Converts SipHashFunction instances to and from JSON for Gson as an object of four properties.
 * write always emits all four in order: the ints at indexes 53 and 55 boxed as Integer, then the
 * values at 2098 and 2100 through the adapter a_2.a returns for long. read starts from new
 * SipHashFunction((byte) 0), takes properties in any order, and fills the ints with nextInt and
 * the other two through Gson's Long adapter. A field whose property is missing or JSON null keeps
 * its constructed value. Indexes 2443 and 4094, like unknown ones, are consumed and ignored.
 */
package com.google.common.hash;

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

// Targeting SipHashFunction.
public class OptimizedSipHashFunctionTypeAdapter extends TypeAdapter implements f
{
    /**
     * Needed on both paths, for the long adapter in write and the Long adapter in read.
     */
    private Gson             gson;
    private b propertyNames;
    private d  nameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSipHashFunctionTypeAdapter(Gson gson, b propertyNames, d nameWriter)
    {
        this.gson          = gson;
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

        SipHashFunction object = (         SipHashFunction)value;
        Gson gson = this.gson;
        d nameWriter = this.nameWriter;

        writer.beginObject();

        nameWriter.a(writer,   53);
        writer.value(Integer.valueOf(object.b));
        nameWriter.a(writer,   55);
        writer.value(Integer.valueOf(object.c));
        nameWriter.a(writer, 2098);
        // The adapter is chosen by a_2.a from long.class and the field's value, then asked to
        // write that value.
        a_2.a(gson,    long.class, object.d).write(writer, object.d);
        nameWriter.a(writer, 2100);
        a_2.a(gson,    long.class, object.e).write(writer, object.e);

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

        // Built before any property is read, so every field the input omits keeps what this
        // constructor set.
        SipHashFunction object = new SipHashFunction((byte) 0);
        Gson gson = this.gson;
        b propertyNames = this.propertyNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The body runs exactly once per property: the trailing break leaves the for loop,
            // while breaks in the switch only end the switch.
            for (int property = propertyNames.a(reader); ; )
            {
                boolean nonNull = reader.peek() != JsonToken.NULL;
                switch (property)
                {
                    case 53:   if (nonNull)
                               {
                                   try
                                   {
                                       // nextInt accepts 8 or "8" but rejects 8.5 and values past
                                       // int range with NumberFormatException, surfaced as
                                       // JsonSyntaxException.
                                       object.b = reader.nextInt();
                                       break;
                                   }
                                   catch (NumberFormatException e)
                                   {
                                       throw new JsonSyntaxException(e);
                                   }
                               }
                               // JSON null is consumed and leaves this field untouched.
                               reader.nextNull();
                               break;

                    case 55:   if (nonNull)
                               {
                                   try
                                   {
                                       object.c = reader.nextInt();
                                       break;
                                   }
                                   catch (NumberFormatException e)
                                   {
                                       throw new JsonSyntaxException(e);
                                   }
                               }
                               reader.nextNull();
                               break;

                    case 2098: if (nonNull)
                               {
                                   // Gson's Long adapter reads the token; its result is cast to
                                   // Long before assignment.
                                   object.d = (Long)gson.getAdapter(Long.class).read(reader);
                                   break;
                               }
                               reader.nextNull();
                               break;

                    case 2100: if (nonNull)
                               {
                                   object.e = (Long)gson.getAdapter(Long.class).read(reader);
                                   break;
                               }
                               reader.nextNull();
                               break;

                    // These properties are skipped.
                    case 2443:
                    // Recognised but unused: the value is skipped exactly as for an unknown index.
                    case 4094: reader.skipValue();
                               break;

                    default  : reader.skipValue();
                }
                break;
            }
        }
        {
            // Expects the closing brace once hasNext is false.
            reader.endObject();

            return object;
        }
    }
}
