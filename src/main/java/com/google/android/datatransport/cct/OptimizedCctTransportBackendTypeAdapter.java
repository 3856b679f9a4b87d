/*
 * Gson TypeAdapter for CctTransportBackend that writes its six object fields and its int field g
 * as members of one JSON object. Member names go through the fieldReader and fieldWriter as int
 * keys. write encodes the object fields through the result of a_2.a. read switches on each key and
 * decodes values with the adapter Gson holds for the field's declared type. Members may come in
 * any order, and unknown keys are skipped.
 */
package com.google.android.datatransport.cct;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.firebase.encoders.DataEncoder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedCctTransportBackendTypeAdapter extends TypeAdapter implements f
{
    /**
     * Kept so that both write and read can ask it for the adapters of the field types on each
     * call.
     */
    private Gson gson;

    private b fieldReader;
    private d fieldWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCctTransportBackendTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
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

        CctTransportBackend variable = (CctTransportBackend)value;
        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        out.beginObject();

        if (variable != (Object)variable.a)
        {
            fieldWriter.a(out, 4700); a_2.a(gson, DataEncoder.class, variable.a).write(out, variable.a);
        }
        if (variable != (Object)variable.b)
        {
            fieldWriter.a(out, 528); a_2.a(gson, ConnectivityManager.class, variable.b).write(out, variable.b);
        }
        if (variable != (Object)variable.c)
        {
            fieldWriter.a(out, 3317); a_2.a(gson, Context.class, variable.c).write(out, variable.c);
        }
        if (variable != (Object)variable.d)
        {
            fieldWriter.a(out, 1754); a_2.a(gson, URL.class, variable.d).write(out, variable.d);
        }
        if (variable != (Object)variable.e)
        {
            fieldWriter.a(out, 1949); a_2.a(gson, Clock.class, variable.e).write(out, variable.e);
        }
        if (variable != (Object)variable.f)
        {
            fieldWriter.a(out, 361); a_2.a(gson, Clock.class, variable.f).write(out, variable.f);
        }

        // g is a primitive int, so it is written on every call with no guard. Integer.valueOf
        // boxes it for JsonWriter.value(Number), so g = 5 is written as the number 5.
        fieldWriter.a(out, 3056); out.value(Integer.valueOf(variable.g));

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

        CctTransportBackend variable = new CctTransportBackend();
        Gson gson = this.gson;
        b fieldReader = this.fieldReader;

        in.beginObject();
        while (in.hasNext())
        {
            boolean value = true;
            int i = fieldReader.a(in);
            // Checked after the key and before the switch, so each case either decodes the value
            // or consumes the null with nextNull.
            if (in.peek() == JsonToken.NULL)
            {
                value = false;
            }

            switch (i)
            {
                // Fields e and f share the Clock type but have separate keys, so each is read
                // through its own case.
                case 361: // f
                    if (value)
                    {
                        // The value is read by whatever adapter Gson returns for Clock and then
                        // cast, so a missing or unsuitable adapter surfaces here.
                        variable.f = (Clock)gson.getAdapter(Clock.class).read(in);
                    }
                    else
                    {
                        variable.f = null;
                        in.nextNull();
                    }
                    break;

                case 528: // b
                    if (value)
                    {
                        variable.b = (ConnectivityManager)gson.getAdapter(ConnectivityManager.class).read(in);
                    }
                    else
                    {
                        variable.b = null;
                        in.nextNull();
                    }
                    break;

                case 1754: // d
                    if (value)
                    {
                        variable.d = (URL)gson.getAdapter(URL.class).read(in);
                    }
                    else
                    {
                        variable.d = null;
                        in.nextNull();
                    }
                    break;

                case 1949: // e
                    if (value)
                    {
                        variable.e = (Clock)gson.getAdapter(Clock.class).read(in);
                    }
                    else
                    {
                        variable.e = null;
                        in.nextNull();
                    }
                    break;

                case 3056: // g
                    if (value)
                    {
                        try
                        {
                            // nextInt accepts a number or a numeric string, so 7 and "7" both give
                            // 7. A value such as 7.5 raises NumberFormatException.
                            variable.g = in.nextInt();
                        }
                        catch (NumberFormatException nfe)
                        {
                            // The failure is rewrapped as Gson's JsonSyntaxException, so callers
                            // see one exception type for malformed JSON.
                            throw new JsonSyntaxException(nfe);
                        }
                    }
                    else
                    {
                        // An int cannot be null, so a null for g is only consumed and g keeps the
                        // value it had after construction.
                        in.nextNull();
                    }
                    break;

                case 3317: // c
                    if (value)
                    {
                        variable.c = (Context)gson.getAdapter(Context.class).read(in);
                    }
                    else
                    {
                        variable.c = null;
                        in.nextNull();
                    }
                    break;

                case 4700: // a
                    if (value)
                    {
                        variable.a = (DataEncoder)gson.getAdapter(DataEncoder.class).read(in);
                    }
                    else
                    {
                        variable.a = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // Unknown keys are skipped with their whole value, so extra members do not
                    // make the read fail.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return variable;
    }
}
