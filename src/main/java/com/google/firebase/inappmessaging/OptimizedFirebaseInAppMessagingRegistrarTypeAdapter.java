/*
 * Reads and writes FirebaseInAppMessagingRegistrar objects as JSON through Gson, turning JSON null
 * into null and back and leaving all other content to the registrar's own toJson$2401 and
 * fromJson$2401 methods. The stored Gson instance and helpers are forwarded to those methods;
 * write uses the writer helper and read the reader helper.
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

public class OptimizedFirebaseInAppMessagingRegistrarTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingRegistrarTypeAdapter(Gson gson,
                                                               b    optimizedJsonReader,
                                                               d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Writes JSON null for a null argument and returns early; otherwise the argument is cast to
     * FirebaseInAppMessagingRegistrar, so other types fail with ClassCastException.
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

        ((FirebaseInAppMessagingRegistrar)object).toJson$2401(this.gson,
                                                              jsonWriter,
                                                              this.optimizedJsonWriter);
    }


    /**
     * Since peek leaves the token in place, the NULL case calls skipValue to consume it before
     * returning null; other tokens lead to a new registrar that fromJson$2401 fills from the
     * reader.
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
                FirebaseInAppMessagingRegistrar firebaseInAppMessagingRegistrar =
                        new FirebaseInAppMessagingRegistrar();
                firebaseInAppMessagingRegistrar.fromJson$2401(this.gson,
                                                              jsonReader,
                                                              this.optimizedJsonReader);
                return firebaseInAppMessagingRegistrar;
        } // end switch
    }
}
