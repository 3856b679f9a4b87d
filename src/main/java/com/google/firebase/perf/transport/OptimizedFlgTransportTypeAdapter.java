/*
 * Converts FlgTransport objects to and from JSON for Gson, treating JSON null specially and
 * otherwise delegating to FlgTransport's toJson and fromJson. Those calls receive this adapter's
 * Gson instance and stored helper objects.
 */
package com.google.firebase.perf.transport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFlgTransportTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFlgTransportTypeAdapter(Gson gson,
                                            b    optimizedJsonReader,
                                            d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter out, Object value) throws IOException
    {
        // Handling null first means FlgTransport.toJson only ever runs on a real instance.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((FlgTransport)value).toJson(gson,
                                         out,
                                         optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // The null token must be consumed with skipValue, since returning without it would leave
        // the reader still positioned on that null.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // A new FlgTransport is made per read and filled by fromJson, so reads never share an
            // instance.
            FlgTransport flgTransport = new FlgTransport();

            flgTransport.fromJson(gson,
                             in,
                             optimizedJsonReader);
            return flgTransport;
        }
    }
}
