/*
 * Serializes and deserializes ActionCodeSettings for Gson by delegating to the matching toJson$614
 * and fromJson$614 methods on that class. The three fields are filled by the constructor and
 * shared by every read and write call on this adapter. write forwards the writer helper, and read
 * forwards the reader helper. A JSON null maps to a Java null in both directions.
 */
package com.google.firebase.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedActionCodeSettingsTypeAdapter extends TypeAdapter implements f
{
    /**
     * Assigned only in the constructor. The same instances reach every delegated call.
     */
    private Gson         gson;
    private b optimizedJsonReader;
    private d     optimizedJsonWriter;


    public OptimizedActionCodeSettingsTypeAdapter(Gson gson,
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
        // A null object is written with nullValue() and the method returns before the cast.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast fails with ClassCastException for a non-null object that is not
        // ActionCodeSettings.
        ActionCodeSettings actionCodeSettings = (ActionCodeSettings)object;

        actionCodeSettings.toJson$614(gson,
                                                  jsonWriter,
                                                  optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // When peek() reports JsonToken.NULL, skipValue() is called and null is returned without creating an
        // instance.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // The no-argument constructor gives an empty object. fromJson$614 then sets its state from
        // the reader, which peek() left at the start of the value.
        ActionCodeSettings actionCodeSettings = new ActionCodeSettings();

        actionCodeSettings.fromJson$614(gson,
                                                    jsonReader,
                                                    optimizedJsonReader);

        // The instance is returned after fromJson$614 has consumed the whole value, so the
        // caller's reader has moved past it.
        return actionCodeSettings;
    }
}
