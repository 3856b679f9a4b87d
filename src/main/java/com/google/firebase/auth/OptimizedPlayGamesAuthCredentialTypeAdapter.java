/*
 * Serializes PlayGamesAuthCredential for Gson by delegating to toJson$809, and deserializes it
 * through fromJson$809. A Gson instance, a reader helper and a writer helper are set by the
 * constructor and reused on every call. Each direction forwards the Gson instance with its own
 * helper. Null objects become JSON nulls and JSON nulls become null results before any delegate
 * runs.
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

public class OptimizedPlayGamesAuthCredentialTypeAdapter extends TypeAdapter implements f
{
    /**
     * Only the constructor assigns these, so each call hands the same objects to the delegates.
     */
    private Gson         gson;
    private b optimizedJsonReader;
    private d     optimizedJsonWriter;


    public OptimizedPlayGamesAuthCredentialTypeAdapter(Gson gson,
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

        // The cast raises ClassCastException for a non-null object that is not a
        // PlayGamesAuthCredential.
        PlayGamesAuthCredential playGamesAuthCredential = (PlayGamesAuthCredential)object;

        playGamesAuthCredential.toJson$809(gson,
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

        // Each read makes its own empty instance, and fromJson$809 populates it. peek() left the
        // reader at the start of the value, so nothing of the value has been consumed yet.
        PlayGamesAuthCredential playGamesAuthCredential = new PlayGamesAuthCredential();

        playGamesAuthCredential.fromJson$809(gson,
                                              jsonReader,
                                              optimizedJsonReader);

        // Returned after fromJson$809 has read the complete value.
        return playGamesAuthCredential;
    }
}
