/*
 * Converts InstrumentOkHttpEnqueueCallback objects to and from JSON for Gson. JSON null is handled
 * here in both directions. Every other value is handed to the object's own toJson or fromJson,
 * together with the Gson instance and the helper reader or writer stored by the constructor.
 */
package com.google.firebase.perf.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedInstrumentOkHttpEnqueueCallbackTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedInstrumentOkHttpEnqueueCallbackTypeAdapter(Gson gson,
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
        // The null check comes before the cast, so null is written as JSON null and never reaches
        // toJson. A value of another type throws ClassCastException.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((InstrumentOkHttpEnqueueCallback)value).toJson(gson,
                                                             out,
                                                             optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // A JSON null is consumed with skipValue and mapped to null without creating an object.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // The no-argument constructor supplies the instance, and fromJson then reads its
            // fields from the stream.
            InstrumentOkHttpEnqueueCallback instrumentOkHttpEnqueueCallback = new InstrumentOkHttpEnqueueCallback();

            instrumentOkHttpEnqueueCallback.fromJson(gson,
                               in,
                               optimizedJsonReader);
            return instrumentOkHttpEnqueueCallback;
        }
    }
}
