/*
 * Converts MacHashFunction instances to and from JSON objects for Gson, mapping each field to a
 * property identified by an int index that is passed to nameWriter on output and returned by
 * propertyNames on input. write emits properties in a fixed order: the Mac and Key fields through
 * adapters obtained from a_2.a, the fields at 656 and 4484 through JsonWriter.value, and the int
 * at 758 boxed as an Integer. read accepts the properties in any order, dispatching on the index
 * returned for each name and skipping anything unrecognised. A later duplicate property overwrites
 * an earlier one.
 */
package com.google.common.hash;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.security.Key;

import javax.crypto.Mac;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

// Targeting MacHashFunction.
public class OptimizedMacHashFunctionTypeAdapter extends TypeAdapter implements f
{
    /**
     * Used on both paths to obtain adapters for the Mac, Key and Boolean fields.
     */
    private Gson             gson;
    private b propertyNames;
    private d  nameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMacHashFunctionTypeAdapter(Gson gson, b propertyNames, d nameWriter)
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

        MacHashFunction object = (MacHashFunction)value;
        Gson gson = this.gson;
        d nameWriter = this.nameWriter;

        writer.beginObject();

        if (object != (Object)object.a)
        {
            nameWriter.a(writer, 4026);
            a_2.a(gson,  Mac.class, object.a).write(writer, object.a);
        }
        if (object != (Object)object.b)
        {
            nameWriter.a(writer, 4759);
            a_2.a(gson,  Key.class, object.b).write(writer, object.b);
        }
        if (object != (Object)object.c)
        {
            nameWriter.a(writer, 656);
            writer.value(object.c);
        }
        // The int field has no guard, so it is always present; boxing through Integer.valueOf
        // selects JsonWriter.value(Number).
        nameWriter.a(writer, 758);
        writer.value(Integer.valueOf(object.d));
        nameWriter.a(writer, 4484);
        // value(Boolean) writes JSON null when the field is null, so this property appears even
        // then.
        writer.value(object.e);

        writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A leading null token is consumed and null is returned without building an instance.
        if ((reader.peek() == JsonToken.NULL))
        {
            reader.skipValue();
            return null;
        }

        MacHashFunction object = new MacHashFunction( );
        Gson gson = this.gson;
        b propertyNames = this.propertyNames;
        boolean nonNull;

        reader.beginObject();

        while (reader.hasNext())
        {
            // Called once per property; the returned index picks a case below, and any index not
            // listed falls to default.
            int property = propertyNames.a(reader);
            // Peeked before dispatch so each case can recognise a JSON null and consume it with
            // nextNull instead of handing it to a typed read.
            nonNull = reader.peek() != JsonToken.NULL;
            switch (property)
            {
                case  656:  if (nonNull)
                            {
                                // A boolean token is turned into its text, so true is stored as
                                // the string "true"; other tokens go through nextString, which
                                // also returns number text such as "42" and fails on arrays or
                                // objects.
                                object.c = reader.peek() != JsonToken.BOOLEAN ?
                                           reader.nextString() :
                                           Boolean.toString(reader.nextBoolean());
                                break;
                            }
                            else
                            {
                                // The reference fields are cleared on JSON null, overriding
                                // whatever the constructor set.
                                object.c = null;
                            }
                            reader.nextNull();
                            break;
                case  758:  if (nonNull)
                            {
                                try
                                {
                                    // nextInt also accepts a quoted integer like "16"; a fraction
                                    // such as 1.5 or a number past int range like 3000000000
                                    // raises NumberFormatException, rethrown as
                                    // JsonSyntaxException so Gson reports a parse failure.
                                    object.d = reader.nextInt();
                                    break;
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            // A JSON null leaves the int field at its constructed value, unlike
                            // the reference cases that assign null.
                            reader.nextNull();
                            break;
                case 4026:  if (nonNull)
                            {
                                object.a =                   (Mac)gson.getAdapter(Mac.class).read(reader);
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
                                // Gson's Boolean adapter does the token checking here; on JSON
                                // null the field is left as constructed rather than cleared.
                                object.e =               (Boolean)gson.getAdapter(Boolean.class).read(reader);
                                break;
                            }
                            reader.nextNull();
                            break;
                case 4759:  if (nonNull)
                            {
                                object.b =                   (Key)gson.getAdapter(Key.class).read(reader);
                                break;
                            }
                            else
                            {
                                object.b = null;
                            }
                            reader.nextNull();
                            break;
                // An unknown index has its whole value consumed, nested objects included, so extra
                // properties don't break the loop.
                default:    reader.skipValue();
            }
        }
        {
            // Consumes the closing brace; reached only after hasNext reports no more properties.
            reader.endObject();

            return object;
        }
    }
}
