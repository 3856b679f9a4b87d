/*
 * Converts JwtLocation messages to and from JSON objects for Gson. The in member is paired with
 * the int inCase, which write emits first. read takes in through Gson's generic Object adapter
 * whatever inCase holds. The valuePrefix string is handled inline, other members go through the
 * message's toJsonBody$2351 and fromJsonField$2351, and each member's int in write must equal its
 * case label in read.
 */
package com.google.api;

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

/**
 * Gson {@link TypeAdapter} for JwtLocation.
 */
public class OptimizedJwtLocationTypeAdapter
    extends    TypeAdapter
    implements f
{
    /**
     * Called once per member in read; the returned int selects the case.
     */
    private b    fieldIndexReader;
    /**
     * Receives each member's int in write, just before the member's value.
     */
    private d    fieldNameWriter;
    /**
     * Provides the Object adapter for in and is passed on to the message's body methods.
     */
    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedJwtLocationTypeAdapter(Gson gson, b fieldIndexReader, d fieldNameWriter)
    {
        this.gson             = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldNameWriter  = fieldNameWriter;
    }

    /**
     * Writes inCase, in and valuePrefix in that order, then the message's other members, inside
     * one JSON object. A null message becomes JSON null.
     */
    @Override
    public void write(JsonWriter writer, Object o) throws IOException
    {
        if (o == null)
        {
            writer.nullValue();
            return;
        }
        JwtLocation value = (JwtLocation)o;

        Gson gsonLocal            = gson;
        d    fieldNameWriterLocal = fieldNameWriter;

        writer.beginObject();

        // inCase is written first and with no guard, so every object written here carries it.
        fieldNameWriterLocal.a(writer, 2390);
        writer.value(Integer.valueOf(value.inCase_));
        if (value != value.in_)
        {
            fieldNameWriterLocal.a(writer, 3740);
            Object in_Local = value.in_;
            a_2.a(gsonLocal, Object.class, in_Local).write(writer, in_Local);
        }
        if ((Object) value != value.valuePrefix_)
        {
            fieldNameWriterLocal.a(writer, 223);
            writer.value(value.valuePrefix_);
        }
        value.toJsonBody$2351(gsonLocal, writer, fieldNameWriterLocal);

        writer.endObject();
    }


    /**
     * Builds a new JwtLocation from the members present, in any order. A top-level JSON null gives
     * null.
     */
    @Override
    public Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        JwtLocation value = new JwtLocation();

        Gson gsonLocal             = gson;
        b    fieldIndexReaderLocal = fieldIndexReader;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldIndex = fieldIndexReaderLocal.a(reader);
            switch (fieldIndex)
            {
                case 3740: /* in */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // The generic Object adapter is used no matter what inCase_ holds, so a
                        // JSON string comes back as a String and a JSON object as a map, not as a
                        // typed message.
                        value.in_ = gsonLocal.getAdapter(Object.class).read(reader);
                    }
                    else
                    {
                        value.in_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 2390: /* inCase */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        try
                        {
                            // A non-integral number such as 2.5, or one beyond int range, makes
                            // nextInt throw NumberFormatException, which is rethrown as
                            // JsonSyntaxException.
                            value.inCase_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // JSON null is consumed and inCase_ keeps the new instance's value.
                        reader.nextNull();
                    }
                    break;
                }
                // Members with these five ints are consumed whole and never stored.
                case 186:
                case 2919:
                case 540:
                case 4263:
                case 4417:
                {
                    // Just skip the value.
                    reader.skipValue();
                    break;
                }
                case 223: /* valuePrefix */
                {
                    if (reader.peek() != JsonToken.NULL)
                    {
                        // A JSON boolean is stored as its text, so true becomes "true". A JSON
                        // null in the else branch sets valuePrefix_ to null.
                        value.valuePrefix_ = reader.peek() == JsonToken.BOOLEAN
                            ? Boolean.toString(reader.nextBoolean())
                            : reader.nextString();
                    }
                    else
                    {
                        value.valuePrefix_ = null;
                        reader.nextNull();
                    }
                    break;
                }
                default:
                {
                    // Any other field is handled by the message itself.
                    value.fromJsonField$2351(gsonLocal, reader, fieldIndex);
                    break;
                }
            }
        }
        reader.endObject();

        return value;
    }
}
