/*
 * Adapts FirebaseInAppMessaging to Gson: JSON null is dealt with here, and any real value is
 * written by toJson$20 or rebuilt by fromJson$20 on the object itself, each given the Gson
 * instance and the matching helper stored by the constructor.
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

public class OptimizedFirebaseInAppMessagingTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingTypeAdapter(Gson gson,
                                                      b    optimizedJsonReader,
                                                      d    optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    /**
     * Null yields JSON null; a non-null argument is cast to FirebaseInAppMessaging, and one of
     * another class throws ClassCastException.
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

        ((FirebaseInAppMessaging)object).toJson$20(this.gson,
                                                   jsonWriter,
                                                   this.optimizedJsonWriter);
    }


    /**
     * A NULL token is skipped and null returned; for other tokens a FirebaseInAppMessaging made
     * with the no-argument constructor is filled by fromJson$20 from the reader's current position
     * and returned.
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
                FirebaseInAppMessaging firebaseInAppMessaging =
                        new FirebaseInAppMessaging();
                firebaseInAppMessaging.fromJson$20(this.gson,
                                                   jsonReader,
                                                   this.optimizedJsonReader);
                return firebaseInAppMessaging;
        } // end switch
    }
}
