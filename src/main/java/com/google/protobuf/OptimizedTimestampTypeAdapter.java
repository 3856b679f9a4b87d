/*
 * Converts Timestamp messages to and from JSON objects with Gson's streaming API. write emits
 * seconds_ under id 4703 through the adapter a_2.a returns for long.class, and nanos_ under id
 * 2115 as an int. It then calls toJsonBody$2351. read creates an empty Timestamp, reads seconds_
 * with Gson's Long adapter and nanos_ with nextInt, skips ids 658, 1694, 4263 and 4417, and sends
 * any other id to fromJsonField$2351.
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

/**
 * With a raw supertype, write casts, so a non-null argument of another class throws
 * ClassCastException.
 */
public class OptimizedTimestampTypeAdapter extends TypeAdapter implements f
{
    // Set by the constructor.
    private Gson gson;
    /**
     * Used only by read, which switches on the int it returns for each entry.
     */
    private b    fieldLookup;
    /**
     * Used only by write, which calls it with an id before each value.
     */
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTimestampTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Null is written as a JSON null literal, the token read maps back to null.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Timestamp timestamp = (Timestamp)object;

        Gson gson       = this.gson;
        d    nameWriter = this.nameWriter;

        writer.beginObject();
        // Neither seconds_ nor nanos_ is guarded, so both appear in every non-null output, even
        // when they are zero.
        nameWriter.a(writer, 4703);
        Class<Long> fieldType = long.class;
        Long fieldValue = timestamp.seconds_;
        // seconds_ is boxed to a Long and written by the adapter that a_2.a returns for
        // long.class.
        a_2.a(gson, fieldType, fieldValue).write(writer, fieldValue);
        nameWriter.a(writer, 2115);
        // nanos_ is boxed and written as a JSON number, so 500000000 appears as 500000000.
        writer.value(Integer.valueOf(timestamp.nanos_));
        timestamp.toJsonBody$2351(gson, writer, nameWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Consumes a JSON null and returns null rather than an empty Timestamp.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }

        Timestamp timestamp = new Timestamp();

        Gson gson        = this.gson;
        b    fieldLookup = this.fieldLookup;

        reader.beginObject();

        while (reader.hasNext())
        {
            int fieldId = fieldLookup.a(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                default:
                    // The default label comes first, but only ids without their own case reach
                    // fromJsonField$2351.
                    timestamp.fromJsonField$2351(gson, reader, fieldId);
                    break;

                case 4703:
                    // A JSON null is only skipped, so seconds_ keeps whatever new Timestamp() gave
                    // it.
                    if (hasValue) { Long fieldValue = (Long)gson.getAdapter(Long.class).read(reader); timestamp.seconds_ = fieldValue; }
                    else          { reader.skipValue(); }
                    break;

                case 2115:
                    if (hasValue) {
                      // nextInt takes a number or numeric string that fits an int, so 500000000 or
                      // "500000000" is stored. A value such as 2147483648 or 1.5 raises
                      // NumberFormatException, which is rethrown as JsonSyntaxException.
                      try { int fieldValue = reader.nextInt(); timestamp.nanos_ = fieldValue; }
                      catch (NumberFormatException e) { throw new JsonSyntaxException(e); }
                    }
                    else          { reader.skipValue(); }
                    break;

                case 658:
                case 1694:
                case 4263:
                case 4417:
                  // Known names that this type doesn't read: skip the value.
                  reader.skipValue();
                  break;
            }
        }

        // Consumes the closing brace once hasNext returns false.
        reader.endObject();

        return timestamp;
    }
}
