/*
 * Maps WireFormat.JavaType constants to and from single JSON values: write hands fieldNameWriter.b
 * a number for each constant, and read looks up the number from fieldNameIndex.b in a switch. The
 * nine constants use the same number in both directions, for example LONG with 4763. Constants
 * that share a name with a FieldType constant (STRING, DOUBLE, FLOAT, ENUM, MESSAGE) also share
 * its number.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedWireFormat$JavaTypeTypeAdapter
extends    TypeAdapter
implements f
{
    private b     fieldNameIndex;
    private d     fieldNameWriter;


    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedWireFormat$JavaTypeTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
    {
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

                                // Any value other than the nine listed constants is passed as -1.
                                fieldNameWriter.b(out,
                                    (value == WireFormat.JavaType.BYTE_STRING ) ? 3333 :
                                    (value == WireFormat.JavaType.STRING      ) ? 982  :
                                    (value == WireFormat.JavaType.DOUBLE      ) ? 3657 :
                                    (value == WireFormat.JavaType.INT         ) ? 4360 :
                                    (value == WireFormat.JavaType.BOOLEAN     ) ? 3549 :
                                    (value == WireFormat.JavaType.LONG        ) ? 4763 :
                                    (value == WireFormat.JavaType.MESSAGE     ) ? 1260 :
                                    (value == WireFormat.JavaType.FLOAT       ) ? 1475 :
                                    (value == WireFormat.JavaType.ENUM        ) ? 2095 : -1);
    }


    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        int index = fieldNameIndex.b(in);

        switch (index)
        {
            case 3333:  return WireFormat.JavaType.BYTE_STRING;
            case 982:   return WireFormat.JavaType.STRING;
            case 3657:  return WireFormat.JavaType.DOUBLE;
            case 4360:  return WireFormat.JavaType.INT;
            case 3549:  return WireFormat.JavaType.BOOLEAN;
            case 4763:  return WireFormat.JavaType.LONG;
            case 1260:  return WireFormat.JavaType.MESSAGE;
            case 1475:  return WireFormat.JavaType.FLOAT;
            case 2095:  return WireFormat.JavaType.ENUM;
            // Numbers not listed, -1 included, give null rather than an error.
            default:
                return null;
        }
    }
}
