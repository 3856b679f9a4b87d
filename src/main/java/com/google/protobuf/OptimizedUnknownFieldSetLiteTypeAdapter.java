/*
 * Converts UnknownFieldSetLite objects to and from JSON objects with one key per field, a through
 * e. Each field is keyed by a number: write passes it to fieldNameWriter.a, and read matches it in
 * its switch after fieldNameIndex.a. The pairs must stay the same in both methods: 3242 for a,
 * 3165 for b, 3778 for c, 1960 for d and 2421 for e. write emits only these keys, and read skips
 * every key it doesn't list instead of handing it on.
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

public class OptimizedUnknownFieldSetLiteTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Only read uses this, and its a(in) result is the number each case label is compared against.
     */
    private b    fieldNameIndex;
    /**
     * Only write uses this, passing it a field's number just before that field's value is written.
     */
    private d    fieldNameWriter;
    /**
     * Needed only for the array and Boolean fields; a and d go straight through the reader and
     * writer.
     */
    private Gson gson;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUnknownFieldSetLiteTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldNameIndex  = fieldNameIndex;
        this.fieldNameWriter = fieldNameWriter;
    }


    public void write(JsonWriter out, Object value) throws IOException
    {
        // Circumvent writing the JSON null value in the case of a null value.
        if (value == null)
        {
            out.nullValue();
            return;
        }


        // Any other type passed in fails here with a ClassCastException before anything is
        // written.
        UnknownFieldSetLite typedValue = (UnknownFieldSetLite)value;

        // Write a number of references for code size optimization.
        Gson gson            = this.gson;
        d    fieldNameWriter = this.fieldNameWriter;


        // Write the fields of the object and its superclasses.
        out.beginObject();

        // The number is boxed so that out.value(Number) writes it as a JSON number.
        fieldNameWriter.a(out, 3242);          out.value(Integer.valueOf(typedValue.a));
        // The object that a_2.a returns for the int[] type writes b.
        fieldNameWriter.a(out, 3165);          a_2.a(gson,          int [].class       , typedValue.b             ).write(out, typedValue.b);
        // c is written only when it doesn't refer to the object itself; otherwise its key is left
        // out and read keeps c as the constructor set it.
        if (typedValue != typedValue.c)
        {
        fieldNameWriter.a(out, 3778);          a_2.a(gson,          Object [].class    , typedValue.c             ).write(out, typedValue.c);
        }
        fieldNameWriter.a(out, 1960);          out.value(Integer.valueOf(typedValue.d));
        // read takes this value back through Gson's Boolean adapter.
        fieldNameWriter.a(out, 2421);          out.value(                typedValue.e               );

        out.endObject();
    }


    public Object read(JsonReader in) throws IOException
    {
        // Circumvent reading the object in the case of a JSON null value.
        if (in.peek() == JsonToken.NULL)
        {
            // A top-level null is consumed here, so the caller's reader moves past it.
            in.skipValue();
            return null;
        }


        // Create the object to fill.
        UnknownFieldSetLite typedObject = new UnknownFieldSetLite();


        // Write a number of references for code size optimization.
        Gson gson           = this.gson;
        b    fieldNameIndex = this.fieldNameIndex;


        // Read the fields of the object and its superclasses.
        in.beginObject();

        // Keys may come in any order; if a key repeats, the last value read wins.
        while (in.hasNext())
        {
            int     fieldIndex  = fieldNameIndex.a(in);
            // This looks at the value token after the key has been consumed.
            boolean notNull     = in.peek() != JsonToken.NULL;
            switch (fieldIndex)
            {
                // This key is consumed without effect, just as the default case does.
                case 4263:

                    in.skipValue();
                    break;
                case 3242:

                    if (notNull)
                    {
                        try
                        {
                            // A value such as 1.5, or one outside int range, raises
                            // NumberFormatException, which is rethrown as JsonSyntaxException.
                            typedObject.a = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                         // For a and d, a JSON null leaves the constructed value in place.
                         in.nextNull();
                    }
                    break;
                case 3165:

                    if (notNull)
                    {
                         typedObject.b = (int [])gson           .getAdapter(      int [].class                 ).read(in);
                    }
                    else
                    {
                         // b and c are set to null explicitly, so a JSON null clears whatever the
                         // constructor stored.
                         typedObject.b = null;
                         in.nextNull();
                    }
                    break;
                case 3778:

                    if (notNull)
                    {
                         // Elements come back as whatever Gson's Object adapter produces, not as
                         // their original types.
                         typedObject.c = (Object [])gson           .getAdapter(      Object [].class              ).read(in);
                    }
                    else
                    {
                         typedObject.c = null;
                         in.nextNull();
                    }
                    break;
                case 1960:

                    if (notNull)
                    {
                        try
                        {
                            typedObject.d = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                         in.nextNull();
                    }
                    break;
                case 2421:

                    if (notNull)
                    {
                         typedObject.e = (Boolean)gson           .getAdapter(      Boolean.class                ).read(in);
                    }
                    else
                    {
                         // e keeps its constructed value when the JSON holds null.
                         in.nextNull();
                    }
                    break;
                default:

                    // Unlisted keys are dropped rather than stored.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();


        return typedObject;
    }
}
