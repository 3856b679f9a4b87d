/*
 * Stores FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType as an integer code
 * instead of by constant name. write turns each of the four constants into a fixed number and
 * hands it to optimizedJsonWriter.b, and read switches on the number that optimizedJsonReader.b
 * returns. Both methods carry the same four pairs, so a change to one mapping has to be made in
 * both places or values will not survive a round trip.
 */
package com.google.firebase.inappmessaging;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedFirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissTypeTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissTypeTypeAdapter(Gson gson,
                                                                                                b    optimizedJsonReader,
                                                                                                d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object)
    throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();

            return;
        } // end if

        // Enum constants are compared by identity; for example SWIPE is passed as 523 and AUTO as
        // 3381, while a constant missing from this chain is passed as -1.
        this.optimizedJsonWriter.b(jsonWriter,
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.SWIPE                 ? 523  :
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.AUTO                  ? 3381 :
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE  ? 811  :
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK                 ? 2337 :
                                   -1);
    }


    @Override
    public Object read(JsonReader jsonReader)
    throws IOException
    {
        // JSON null is consumed with nextNull before any code is read, so a null written above
        // reads back as null.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }
        // Each case undoes one branch of write, e.g. 523 returns SWIPE; a code with no case, -1
        // included, yields null instead of an error.
        switch (this.optimizedJsonReader.b(jsonReader))
        {
            case 523:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.SWIPE;
            case 3381:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.AUTO;
            case 811:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE;
            case 2337:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK;

            default:
                return null;
        } // end switch
    }
}
