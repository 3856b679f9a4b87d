/*
 * Gives Gson a way to convert RestrictedComponentContainer to and from JSON. Both directions
 * delegate to the container's own toJson$1300 and fromJson$1300 methods, passing the Gson and the
 * matching stored helper, after handling null locally.
 */
package com.google.firebase.components;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRestrictedComponentContainerTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedRestrictedComponentContainerTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // Without this check, toJson$1300 would be called on a null reference and throw a
        // NullPointerException.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        ((RestrictedComponentContainer)object).toJson$1300(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue advances past the null so the surrounding read can continue.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        RestrictedComponentContainer object = new RestrictedComponentContainer();
        object.fromJson$1300(gson, in, optimizedJsonReader);
        return object;
    }
}
