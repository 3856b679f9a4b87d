package com.google.protobuf;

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

/**
 * Gson adapter for UInt32Value. Every field index written in write() must have a matching case in
 * read(), or the field will not survive a round trip.
 */
public class OptimizedUInt32ValueTypeAdapter
extends    TypeAdapter
implements f
{
    private b    fieldNameIndex;
    private d    fieldNameWriter;
    private Gson gson;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUInt32ValueTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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


        // The cast throws ClassCastException if the adapter is registered for any type other than
        // UInt32Value.
        UInt32Value typedValue = (UInt32Value)value;

        // Write a number of references for code size optimization.
        Gson gson            = this.gson;
        d    fieldNameWriter = this.fieldNameWriter;


        // Write the fields of the object and its superclasses.
        out.beginObject();

        // Boxed so the int goes through the writer's Number path. The index 3123 is the same one
        // read() looks for.
        fieldNameWriter.a(out, 3123);          out.value(Integer.valueOf(typedValue.value_));
        // Fields outside value_ are written by the object itself, inside the same JSON object.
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
        UInt32Value typedObject = new UInt32Value();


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
                // These indices are accepted, but nothing is assigned to the object.
                case 3390:
                case 4417:
                case 4263:

                    in.skipValue();
                    break;
                case 3123:

                    if (notNull)
                    {
                        try
                        {
                            // A JSON null leaves value_ at its default of 0 rather than clearing
                            // it.
                            typedObject.value_ = in.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            // Wrapped so that bad numeric text reaches callers as Gson's own
                            // syntax error.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                         in.nextNull();
                    }
                    break;
                default:

                    // Indices this adapter does not know are handed to the object to handle.
                    typedObject.fromJsonField$2351(gson, in, fieldIndex);
                    break;
            }
        }

        in.endObject();


        return typedObject;
    }
}
