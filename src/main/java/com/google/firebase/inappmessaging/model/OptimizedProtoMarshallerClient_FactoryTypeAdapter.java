/*
 * Handles JSON conversion of ProtoMarshallerClient_Factory objects for Gson, resolving nulls here
 * in both directions. A non-null value is cast and asked to write itself through toJson$2238.
 * Reading constructs a ProtoMarshallerClient_Factory, calls fromJson$2238 to fill it from the
 * stream, then returns that same object.
 */
package com.google.firebase.inappmessaging.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedProtoMarshallerClient_FactoryTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Passed in once and reused; write uses gson and the writer helper, read uses gson and the
     * reader helper.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedProtoMarshallerClient_FactoryTypeAdapter(Gson gson,
                                                             b    optimizedJsonReader,
                                                             d    optimizedJsonWriter)
    {
        this.gson                   = gson;
        this.optimizedJsonReader    = optimizedJsonReader;
        this.optimizedJsonWriter    = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object)
    throws IOException
    {
        // Null skips the cast and is written as the JSON null literal.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((ProtoMarshallerClient_Factory)object).toJson$2238(gson,
                                                                out,
                                                                optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in)
    throws IOException
    {
        // peek only inspects the next token; nextNull consumes it so later reads start after the
        // null.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // Built before fromJson$2238 because that method runs on the instance it fills.
        ProtoMarshallerClient_Factory protoMarshallerClient_Factory = new ProtoMarshallerClient_Factory();

        protoMarshallerClient_Factory.fromJson$2238(gson,
                                                    in,
                                                    optimizedJsonReader);

        return protoMarshallerClient_Factory;
    }
}
