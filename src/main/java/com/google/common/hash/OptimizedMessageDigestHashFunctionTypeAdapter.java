/*
 * Converts MessageDigestHashFunction instances to and from JSON objects for Gson, one property per
 * field, each keyed by an int index passed to nameWriter on output and returned by propertyNames
 * on input. write emits four properties in a fixed order: the MessageDigest at 4026 through the
 * adapter from a_2.a, the int at 884 boxed as Integer, the Boolean at 4484, and the field at 656
 * through JsonWriter.value. read builds an instance with the no-argument constructor, accepts
 * properties in any order, lets a later duplicate replace an earlier one, and skips indexes it
 * does not know.
 */
package com.google.common.hash;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.security.MessageDigest;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

// Targeting MessageDigestHashFunction.
public class OptimizedMessageDigestHashFunctionTypeAdapter extends TypeAdapter implements f
{
    /**
     * Supplies the MessageDigest and Boolean adapters used by write and read.
     */
    private Gson             gson;
    private b propertyNames;
    private d  nameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMessageDigestHashFunctionTypeAdapter(Gson gson, b propertyNames, d nameWriter)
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

        MessageDigestHashFunction object = (MessageDigestHashFunction)value;
        Gson gson = this.gson;
        d nameWriter = this.nameWriter;

        writer.beginObject();

        if (object != (Object)object.a)
        {
            nameWriter.a(writer, 4026);
            a_2.a(gson,  MessageDigest.class, object.a).write(writer, object.a);
        }
        // Always written, since no guard surrounds it; a field value of 64 is output as the JSON
        // number 64.
        nameWriter.a(writer, 884);
        writer.value(Integer.valueOf(object.b));
        nameWriter.a(writer, 4484);
        // A null Boolean here comes out as JSON null rather than being omitted.
        writer.value(object.c);
        if (object != (Object)object.d)
        {
            nameWriter.a(writer, 656);
            writer.value(object.d);
        }

        writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // JSON null yields null after the token is consumed.
        if ((reader.peek() == JsonToken.NULL))
        {
            reader.skipValue();
            return null;
        }

        MessageDigestHashFunction object = new MessageDigestHashFunction( );
        Gson gson = this.gson;
        b propertyNames = this.propertyNames;
        boolean nonNull;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The index returned for each name selects the case; default covers every index not
            // handled.
            int property = propertyNames.a(reader);
            // Checked first so a JSON null is consumed with nextNull rather than given to
            // nextString, nextInt or an adapter.
            nonNull = reader.peek() != JsonToken.NULL;
            switch (property)
            {
                case  656:  if (nonNull)
                            {
                                // A boolean token becomes its text, so false is stored as "false";
                                // numbers and strings are taken through nextString.
                                object.d = reader.peek() != JsonToken.BOOLEAN ?
                                           reader.nextString() :
                                           Boolean.toString(reader.nextBoolean());
                                break;
                            }
                            else
                            {
                                // Only the two reference fields, at 656 and 4026, are cleared on
                                // JSON null; the int and Boolean fields keep their constructed
                                // values.
                                object.d = null;
                            }
                            reader.nextNull();
                            break;
                case  884:  if (nonNull)
                            {
                                try
                                {
                                    // Fractional or out-of-range numbers make nextInt throw
                                    // NumberFormatException, which is wrapped in
                                    // JsonSyntaxException so callers see a Gson parse error.
                                    object.b = reader.nextInt();
                                    break;
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            reader.nextNull();
                            break;
                case 4026:  if (nonNull)
                            {
                                // Delegates to whatever adapter Gson provides for MessageDigest;
                                // the result is cast, so an adapter returning another type fails
                                // with ClassCastException.
                                object.a =          (MessageDigest)gson.getAdapter(MessageDigest.class).read(reader);
                                break;
                            }
                            else
                            {
                                object.a = null;
                            }
                            reader.nextNull();
                            break;
                case 4484:  if (nonNull)
                            {
                                object.c =               (Boolean)gson.getAdapter(Boolean.class).read(reader);
                                break;
                            }
                            reader.nextNull();
                            break;
                // Unrecognised properties are consumed whole, including nested arrays and objects.
                default:    reader.skipValue();
            }
        }
        {
            // Expects the closing brace once hasNext returns false.
            reader.endObject();

            return object;
        }
    }
}
