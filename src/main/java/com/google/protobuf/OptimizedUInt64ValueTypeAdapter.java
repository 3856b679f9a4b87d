package com.google.protobuf;

import com.google.gson.Gson;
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
 * Gson adapter for UInt64Value. It must stay in step with read(): write key 3123 here, and read it
 * back under case 3123.
 */
public class OptimizedUInt64ValueTypeAdapter
extends    TypeAdapter
implements f
{
    private b    fieldNameIndex;
    private d    fieldNameWriter;
    private Gson gson;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUInt64ValueTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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


        UInt64Value typedValue = (UInt64Value)value;

        // Write a number of references for code size optimization.
        Gson gson            = this.gson;
        d    fieldNameWriter = this.fieldNameWriter;


        // Write the fields of the object and its superclasses.
        out.beginObject();

        // The long is written through Gson's adapter for long, which follows Gson's configured
        // long policy.
        fieldNameWriter.a(out, 3123);         a_2.a(gson,          long.class         , typedValue.value_        ).write(out, typedValue.value_);
        // The object writes any remaining fields itself, after value_.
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
        UInt64Value typedObject = new UInt64Value();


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
                // These indices are accepted and skipped without assigning anything.
                case 3390:
                case 4417:
                case 4263:

                    in.skipValue();
                    break;
                case 3123:

                    if (notNull)
                    {
                         // Read as a boxed Long and then unboxed. A null is kept out of this path
                         // by the notNull check.
                         typedObject.value_ = (Long)gson           .getAdapter(      Long.class                   ).read(in);
                    }
                    else
                    {
                         // On JSON null, value_ keeps its default of 0.
                         in.nextNull();
                    }
                    break;
                default:

                    // Indices not handled here are forwarded to the object.
                    typedObject.fromJsonField$2351(gson, in, fieldIndex);
                    break;
            }
        }

        in.endObject();


        return typedObject;
    }
}
