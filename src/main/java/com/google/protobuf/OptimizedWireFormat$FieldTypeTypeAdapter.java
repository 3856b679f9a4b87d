/*
 * Writes each WireFormat.FieldType constant as a single JSON value by handing a number for it to
 * fieldNameWriter.b, and read turns the number it gets from fieldNameIndex.b back into the
 * constant. The two tables must stay inverse: each of the eighteen constants has one number used
 * in both, so INT32 is written with 2282 and 2282 is read back as INT32. No fields are involved,
 * so the Gson instance isn't kept.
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

public class OptimizedWireFormat$FieldTypeTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Only read uses this, through b(in).
     */
    private b     fieldNameIndex;
    /**
     * Only write uses this, through b(out, number).
     */
    private d     fieldNameWriter;


    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedWireFormat$FieldTypeTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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

                            // Enum constants are singletons, so == identifies them. A value
                            // matching none of the listed constants is passed as -1, and read has
                            // no case for that number.
                            fieldNameWriter.b(out,
                                  (value == WireFormat.FieldType.BYTES    ) ? 1769 :
                                  (value == WireFormat.FieldType.SFIXED64 ) ? 4265 :
                                  (value == WireFormat.FieldType.ENUM     ) ? 2095 :
                                  (value == WireFormat.FieldType.FLOAT    ) ? 1475 :
                                  (value == WireFormat.FieldType.INT64    ) ? 2361 :
                                  (value == WireFormat.FieldType.INT32    ) ? 2282 :
                                  (value == WireFormat.FieldType.FIXED64  ) ? 1415 :
                                  (value == WireFormat.FieldType.UINT32   ) ? 309  :
                                  (value == WireFormat.FieldType.UINT64   ) ? 412  :
                                  (value == WireFormat.FieldType.FIXED32  ) ? 1325 :
                                  (value == WireFormat.FieldType.SINT32   ) ? 3166 :
                                  (value == WireFormat.FieldType.GROUP    ) ? 4157 :
                                  (value == WireFormat.FieldType.MESSAGE  ) ? 1260 :
                                  (value == WireFormat.FieldType.SINT64   ) ? 3684 :
                                  (value == WireFormat.FieldType.BOOL     ) ? 3003 :
                                  (value == WireFormat.FieldType.STRING   ) ? 982  :
                                  (value == WireFormat.FieldType.DOUBLE   ) ? 3657 :
                                  (value == WireFormat.FieldType.SFIXED32 ) ? 4320 : -1);
    }


    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            // Unlike the object adapters, this consumes a top-level null with nextNull.
            in.nextNull();
            return null;
        }
        // The number returned is matched against the same values that write emits.
        int index = fieldNameIndex.b(in);

        switch (index)
        {
            case 1260:  return WireFormat.FieldType.MESSAGE;
            case 1769:  return WireFormat.FieldType.BYTES;
            case 309:   return WireFormat.FieldType.UINT32;
            case 4320:  return WireFormat.FieldType.SFIXED32;
            case 4157:  return WireFormat.FieldType.GROUP;
            case 4265:  return WireFormat.FieldType.SFIXED64;
            case 2095:  return WireFormat.FieldType.ENUM;
            case 3657:  return WireFormat.FieldType.DOUBLE;
            case 3684:  return WireFormat.FieldType.SINT64;
            case 2282:  return WireFormat.FieldType.INT32;
            case 982:   return WireFormat.FieldType.STRING;
            case 3166:  return WireFormat.FieldType.SINT32;
            case 412:   return WireFormat.FieldType.UINT64;
            case 1475:  return WireFormat.FieldType.FLOAT;
            case 1415:  return WireFormat.FieldType.FIXED64;
            case 1325:  return WireFormat.FieldType.FIXED32;
            case 2361:  return WireFormat.FieldType.INT64;
            case 3003:  return WireFormat.FieldType.BOOL;
            // An unlisted number returns null instead of throwing, so an unrecognised value reads
            // as no constant.
            default:
                return null;
        }
    }
}
