/*
 * Converts FirebaseInAppMessaging_Factory instances to and from JSON for Gson, with JSON null
 * handled here and all other data delegated to the instance's toJson$1864 and fromJson$1864
 * methods. The only state is the Gson instance and two helpers passed to the constructor, which
 * every write or read call forwards unchanged.
 */
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseInAppMessaging_FactoryTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessaging_FactoryTypeAdapter(Gson gson,
                                                              b    optimizedJsonReader,
                                                              d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Null is written as JSON null and nothing else happens; a non-null argument must be a
     * FirebaseInAppMessaging_Factory, or the cast throws ClassCastException.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object object)
    throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();

            return;
        } // end if

        ((FirebaseInAppMessaging_Factory)object).toJson$1864(this.gson,
                                                             jsonWriter,
                                                             this.optimizedJsonWriter);
    }


    /**
     * peek only inspects the next token, so NULL is consumed by skipValue before null is returned;
     * any other token produces a new factory object that fromJson$1864 populates from the reader.
     */
    @Override
    public Object read(JsonReader jsonReader)
    throws IOException
    {
        switch (jsonReader.peek())
        {
            case NULL:
                jsonReader.skipValue();
                return null;

            default:
                FirebaseInAppMessaging_Factory firebaseInAppMessaging_Factory =
                        new FirebaseInAppMessaging_Factory();
                firebaseInAppMessaging_Factory.fromJson$1864(this.gson,
                                                             jsonReader,
                                                             this.optimizedJsonReader);
                return firebaseInAppMessaging_Factory;
        } // end switch
    }
}
