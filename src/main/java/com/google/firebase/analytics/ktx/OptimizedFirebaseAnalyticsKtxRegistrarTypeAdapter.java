/*
 * Converts FirebaseAnalyticsKtxRegistrar objects to and from JSON for Gson by handing the work to
 * the class's own toJson$378 and fromJson$378 methods. The constructor stores a Gson instance plus
 * a reader helper and a writer helper. write passes the Gson and writer helper along, and read
 * passes the Gson and reader helper. Both directions deal with a JSON null themselves, before any
 * cast or construction.
 */
package com.google.firebase.analytics.ktx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseAnalyticsKtxRegistrarTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once in the constructor and handed unchanged to every toJson$378 and fromJson$378 call.
     */
    private Gson         gson;
    private b optimizedJsonReader;
    private d     optimizedJsonWriter;


    public OptimizedFirebaseAnalyticsKtxRegistrarTypeAdapter(Gson gson,
                                                             b optimizedJsonReader,
                                                             d optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null object is written with nullValue() and the method returns before the cast, so null never
        // reaches toJson$378.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // A non-null object of any other type makes this cast throw ClassCastException, which is
        // not caught here.
        FirebaseAnalyticsKtxRegistrar firebaseAnalyticsKtxRegistrar = (FirebaseAnalyticsKtxRegistrar)object;

        firebaseAnalyticsKtxRegistrar.toJson$378(gson,
                                             jsonWriter,
                                             optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // When peek() reports JsonToken.NULL, skipValue() is called and null is returned, so no instance is
        // created.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // peek() consumes nothing, so the reader still sits at the value's first token when
        // fromJson$378 fills this fresh instance.
        FirebaseAnalyticsKtxRegistrar firebaseAnalyticsKtxRegistrar = new FirebaseAnalyticsKtxRegistrar();

        firebaseAnalyticsKtxRegistrar.fromJson$378(gson,
                                               jsonReader,
                                               optimizedJsonReader);

        return firebaseAnalyticsKtxRegistrar;
    }
}
