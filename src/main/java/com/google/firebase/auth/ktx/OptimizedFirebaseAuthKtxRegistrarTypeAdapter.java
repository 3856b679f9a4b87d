/*
 * Serializes and deserializes FirebaseAuthKtxRegistrar through Gson by handing the work to the
 * class's own toJson$1874 and fromJson$1874 methods. Null objects and JSON null tokens are handled
 * here, so those methods only ever receive a real instance and a non-null token.
 */
package com.google.firebase.auth.ktx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseAuthKtxRegistrarTypeAdapter extends TypeAdapter implements f
{
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    /**
     * Stores the Gson and both helpers as given, with no null checks; no member of this class
     * changes them afterwards.
     */
    public OptimizedFirebaseAuthKtxRegistrarTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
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

        ((FirebaseAuthKtxRegistrar)object).toJson$1874(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        FirebaseAuthKtxRegistrar object = new FirebaseAuthKtxRegistrar();
        object.fromJson$1874(gson, in, optimizedJsonReader);
        return object;
    }
}
