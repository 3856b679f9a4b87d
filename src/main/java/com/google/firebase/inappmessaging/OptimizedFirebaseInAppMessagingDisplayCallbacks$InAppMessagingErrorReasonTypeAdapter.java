/*
 * Saves FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason values as integer codes.
 * write picks the code for the constant and passes it to optimizedJsonWriter.b, and read turns the
 * result of optimizedJsonReader.b back into a constant. The two methods hold mirror-image tables
 * of four pairs, which must stay in step for a value to come back unchanged after a round trip.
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

public class OptimizedFirebaseInAppMessagingDisplayCallbacks$InAppMessagingErrorReasonTypeAdapter
extends TypeAdapter
implements f {

    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedFirebaseInAppMessagingDisplayCallbacks$InAppMessagingErrorReasonTypeAdapter(Gson gson,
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

        // Checked in order by reference equality; IMAGE_FETCH_ERROR gives 116 and
        // UNSPECIFIED_RENDER_ERROR gives 2214, and any constant not listed falls through to -1.
        this.optimizedJsonWriter.b(jsonWriter,
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_FETCH_ERROR           ? 116  :
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_DISPLAY_ERROR         ? 2792 :
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_UNSUPPORTED_FORMAT    ? 3957 :
                                   object == FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.UNSPECIFIED_RENDER_ERROR    ? 2214 :
                                   -1);
    }


    @Override
    public Object read(JsonReader jsonReader)
    throws IOException
    {
        // A JSON null token is taken with nextNull and returned as null, so the code lookup below
        // is skipped for it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }
        // Reverses the table in write, so reading 116 gives IMAGE_FETCH_ERROR again; an unmatched
        // code, including the -1 written for an unlisted constant, returns null.
        switch (this.optimizedJsonReader.b(jsonReader))
        {
            case 116:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_FETCH_ERROR;
            case 2792:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_DISPLAY_ERROR;
            case 3957:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_UNSUPPORTED_FORMAT;
            case 2214:
                return FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.UNSPECIFIED_RENDER_ERROR;

            default:
                return null;
        } // end switch
    }
}
