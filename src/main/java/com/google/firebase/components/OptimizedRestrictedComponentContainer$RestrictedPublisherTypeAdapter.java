/*
 * Lets Gson serialize and deserialize the nested class
 * RestrictedComponentContainer.RestrictedPublisher by delegating to its toJson$2131 and
 * fromJson$2131. write short-circuits null to a JSON null, and read short-circuits a JSON null to
 * null; otherwise read creates a new instance and fromJson$2131 populates it from the stream.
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

public class OptimizedRestrictedComponentContainer$RestrictedPublisherTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * Keeps the Gson and both helpers as given; they are never checked or replaced within this
     * class.
     */
    public OptimizedRestrictedComponentContainer$RestrictedPublisherTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        if (object == null)
        {
            out.nullValue();
            return;
        }

        ((RestrictedComponentContainer.RestrictedPublisher)object).toJson$2131(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Needs a no-argument constructor on the nested class that is visible from this package.
        RestrictedComponentContainer.RestrictedPublisher object = new RestrictedComponentContainer.RestrictedPublisher();
        object.fromJson$2131(gson, in, optimizedJsonReader);
        return object;
    }
}
