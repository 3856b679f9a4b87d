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

/**
 * Gson adapter for Value. kindCase_ is written before kind_, and kind_ is read as the type that
 * the case read before it names; nothing here checks that they agree.
 */
public class OptimizedValueTypeAdapter
extends    TypeAdapter
implements f
{
    private b    fieldNameIndex;
    private d    fieldNameWriter;
    private Gson gson;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedValueTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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


        Value typedValue = (Value)value;

        // Write a number of references for code size optimization.
        Gson gson            = this.gson;
        d    fieldNameWriter = this.fieldNameWriter;


        // Write the fields of the object and its superclasses.
        out.beginObject();

        // kindCase_ is written as a plain int under index 1003, which read() expects as a number.
        fieldNameWriter.a(out, 1003);          out.value(Integer.valueOf(typedValue.kindCase_));
        // kind_ is skipped when it refers to the Value itself, to avoid endless recursion while
        // writing.
        if (typedValue != typedValue.kind_)
        {
        // kind_ is declared as Object, so a_2.a receives both the declared type and the actual
        // value.
        fieldNameWriter.a(out, 2751);          a_2.a(gson,          Object.class       , typedValue.kind_         ).write(out, typedValue.kind_);
        }
        typedValue.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    public Object read(JsonReader in) throws IOException
    {
        // Circumvent reading the object in the case of a JSON null value.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }


        // Create the object to fill.
        Value typedObject = new Value();


        // Write a number of references for code size optimization.
        Gson gson           = this.gson;
        b    fieldNameIndex = this.fieldNameIndex;


        // Read the fields of the object and its superclasses.
        in.beginObject();

        while (in.hasNext())
        {
            int     fieldIndex  = fieldNameIndex.a(in);
            boolean notNull     = in.peek() != JsonToken.NULL;
            switch (fieldIndex)
            {
                // All of these indices are accepted and ignored.
                case 1014:
                case 2671:
                case 1932:
                case 3103:
                case 4417:
                case 4263:
                case 4502:
                case 2635:

                    in.skipValue();
                    break;
                case 1003:

                    if (notNull)
                    {
                        try
                        {
                            typedObject.kindCase_ = in.nextInt();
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
                case 2751:

                    if (notNull)
                    {
                         // The case picks the type: 1 the null value's number, 5 a Struct, 6 a
                         // ListValue; numbers, strings and booleans keep Gson's generic form.
                         typedObject.kind_ = (Object      )gson           .getAdapter(      (Class<?>) (typedObject.kindCase_ == 1 ? Integer.class
                                 : typedObject.kindCase_ == 5 ? Struct.class
                                 : typedObject.kindCase_ == 6 ? ListValue.class : Object.class)).read(in);
                    }
                    else
                    {
                         // A JSON null sets kind_ to null, even if kindCase_ says otherwise.
                         typedObject.kind_ = null;
                         in.nextNull();
                    }
                    break;
                default:

                    typedObject.fromJsonField$2351(gson, in, fieldIndex);
                    break;
            }
        }

        in.endObject();


        return typedObject;
    }
}
