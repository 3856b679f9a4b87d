/*
 * Gson TypeAdapter that turns an Encoding into a JSON object holding at most field a as a string,
 * and turns that object back into an Encoding. Member names pass through the fieldReader and
 * fieldWriter given at construction as int keys. read switches on the key, so members may arrive
 * in any order and unknown ones are dropped.
 */
package com.google.android.datatransport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedEncodingTypeAdapter extends TypeAdapter implements f
{
    private b fieldReader;
    private d fieldWriter;

    /**
     * Keeps the name reader and writer that read and write use; the Gson instance isn't needed.
     */
    public OptimizedEncodingTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // A Java null becomes a JSON null, and read maps a JSON null back to null.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        Encoding variable = (Encoding)value;
        d fieldWriter = this.fieldWriter;

        out.beginObject();

        if (variable != (Object)variable.a)
        {
            fieldWriter.a(out, 4211); out.value(variable.a);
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

        Encoding variable = new Encoding();
        b fieldReader = this.fieldReader;

        in.beginObject();
        while (in.hasNext())
        {
            boolean value = true;
            int i = fieldReader.a(in);
            // The null check comes after the key and before the switch, so each case can consume a
            // null with nextNull. An unconsumed value would leave the reader positioned wrongly
            // for the next hasNext.
            if (in.peek() == JsonToken.NULL)
            {
                value = false;
            }

            switch (i)
            {
                case 4211: // a
                    if (value)
                    {
                        // Boolean tokens become "true" or "false". Strings and numbers come back
                        // as their text, so 12 reads as "12".
                        variable.a = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    }
                    else
                    {
                        variable.a = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return variable;
    }
}
