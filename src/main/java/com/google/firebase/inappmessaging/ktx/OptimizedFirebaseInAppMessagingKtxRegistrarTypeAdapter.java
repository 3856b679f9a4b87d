/*
 * Serializes FirebaseInAppMessagingKtxRegistrar objects through Gson's TypeAdapter contract,
 * treating JSON null and Java null as the same value in both directions. Otherwise the registrar
 * does the work itself. Write hands it the Gson instance, the JsonWriter and the stored writer
 * helper. Read hands it the Gson instance, the JsonReader and the stored reader helper.
 */
package com.google.firebase.inappmessaging.ktx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseInAppMessagingKtxRegistrarTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Assigned only in the constructor, so every call on one adapter uses the same Gson and
     * helpers.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingKtxRegistrarTypeAdapter(Gson gson,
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
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((FirebaseInAppMessagingKtxRegistrar)object).toJson$333(gson,
                                                                    out,
                                                                    optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in)
    throws IOException
    {
        // Peeking does not consume the token; nextNull then removes it so the next read starts
        // after it.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // fromJson$333 fills this fresh object in place, so the constructor must run before it.
        FirebaseInAppMessagingKtxRegistrar firebaseInAppMessagingKtxRegistrar = new FirebaseInAppMessagingKtxRegistrar();

        firebaseInAppMessagingKtxRegistrar.fromJson$333(gson,
                                                        in,
                                                        optimizedJsonReader);

        return firebaseInAppMessagingKtxRegistrar;
    }
}
