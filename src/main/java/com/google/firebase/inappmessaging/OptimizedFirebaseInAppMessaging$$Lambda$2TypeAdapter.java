/*
 * Lets Gson write and read FirebaseInAppMessaging$$Lambda$2 objects, with JSON null handled here
 * and everything else passed to the object's toJson$1125 and fromJson$1125 methods. The adapter
 * holds no state beyond the three constructor arguments, which it forwards to those methods on
 * every call.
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

public class OptimizedFirebaseInAppMessaging$$Lambda$2TypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessaging$$Lambda$2TypeAdapter(Gson gson,
                                                                b    optimizedJsonReader,
                                                                d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Null becomes JSON null; a non-null value of any class other than
     * FirebaseInAppMessaging$$Lambda$2 fails at the cast with ClassCastException.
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

        ((FirebaseInAppMessaging$$Lambda$2)object).toJson$1125(this.gson,
                                                               jsonWriter,
                                                               this.optimizedJsonWriter);
    }


    /**
     * On a NULL token the value is skipped and null returned; on any other token a new instance
     * from the no-argument constructor is populated by fromJson$1125, which reads from the same
     * reader, and then returned.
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
                FirebaseInAppMessaging$$Lambda$2 firebaseInAppMessagingLambda =
                        new FirebaseInAppMessaging$$Lambda$2();
                firebaseInAppMessagingLambda.fromJson$1125(this.gson,
                                                           jsonReader,
                                                           this.optimizedJsonReader);
                return firebaseInAppMessagingLambda;
        } // end switch
    }
}
