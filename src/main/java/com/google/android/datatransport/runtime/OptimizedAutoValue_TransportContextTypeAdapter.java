/*
 * Gson TypeAdapter for AutoValue_TransportContext that maps its string field a, byte array b and
 * Priority c to one JSON object and back. Member names pass through the fieldReader and
 * fieldWriter as int keys. write encodes b and c through the result of a_2.a. read decodes them
 * with the adapters Gson returns for byte[] and Priority. read fills a fresh instance member by
 * member, so key order does not matter and unknown keys are skipped.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;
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

public class OptimizedAutoValue_TransportContextTypeAdapter extends TypeAdapter implements f
{
    /**
     * Needed by both directions, because b and c are encoded and decoded through type adapters
     * rather than written directly.
     */
    private Gson gson;

    private b fieldReader;
    private d fieldWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAutoValue_TransportContextTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        AutoValue_TransportContext variable = (AutoValue_TransportContext)value;
        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        out.beginObject();

        if (variable != (Object)variable.a)
        {
            fieldWriter.a(out, 4119); out.value(variable.a);
        }

        // Unlike a and c, b is written with no guard, so its key appears in every output object.
        fieldWriter.a(out, 4574); a_2.a(gson, byte[].class, variable.b).write(out, variable.b);

        if (variable != (Object)variable.c)
        {
            fieldWriter.a(out, 465); a_2.a(gson, Priority.class, variable.c).write(out, variable.c);
        }

        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        AutoValue_TransportContext variable = new AutoValue_TransportContext();
        Gson gson = this.gson;
        b fieldReader = this.fieldReader;

        in.beginObject();
        while (in.hasNext())
        {
            boolean value = true;
            int i = fieldReader.a(in);
            // Detected before the switch, so every case can clear its field and consume the null
            // with nextNull.
            if (in.peek() == JsonToken.NULL)
            {
                value = false;
            }

            switch (i)
            {
                case 465: // c
                    if (value)
                    {
                        // Decoded by whatever adapter Gson has for Priority and then cast, so the
                        // result depends on that adapter's handling of unknown values.
                        variable.c = (Priority)gson.getAdapter(Priority.class).read(in);
                    }
                    else
                    {
                        variable.c = null;
                        in.nextNull();
                    }
                    break;

                case 4119: // a
                    if (value)
                    {
                        // Boolean tokens become "true" or "false". Strings and numbers are kept as
                        // text, so 42 reads as "42".
                        variable.a = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        variable.a = null;
                        in.nextNull();
                    }
                    break;

                case 4574: // b
                    if (value)
                    {
                        // The byte array's JSON shape is whatever the adapter Gson returns for
                        // byte[] expects, and write uses the matching path through a_2.a.
                        variable.b = (byte[])gson.getAdapter(byte[].class).read(in);
                    }
                    else
                    {
                        variable.b = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown keys are skipped with their full value, so extra members in the
                    // input are tolerated.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return variable;
    }
}
