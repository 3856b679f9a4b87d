/*
 * Supplies Gson's read and write for PhoneAuthProvider.ForceResendingToken by forwarding to that
 * nested class's toJson$2224 and fromJson$2224. The constructor fixes a Gson instance and the
 * reader and writer helpers, and each call forwards the ones for its direction. Because the nested
 * class is created with a plain new and no enclosing instance, read needs no outer
 * PhoneAuthProvider object. Nulls are mapped directly in both directions.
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

public class OptimizedPhoneAuthProvider$ForceResendingTokenTypeAdapter extends TypeAdapter implements f
{
    /**
     * Assigned only in the constructor. All calls through this adapter share them.
     */
    private Gson         gson;
    private b optimizedJsonReader;
    private d     optimizedJsonWriter;


    public OptimizedPhoneAuthProvider$ForceResendingTokenTypeAdapter(Gson gson,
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

        // The cast throws ClassCastException for any non-null object that is not a
        // ForceResendingToken.
        PhoneAuthProvider.ForceResendingToken forceResendingToken = (PhoneAuthProvider.ForceResendingToken)object;

        forceResendingToken.toJson$2224(gson,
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

        // An empty token from the no-argument constructor. fromJson$2224 fills it, starting at the
        // value's first token because peek() consumed nothing.
        PhoneAuthProvider.ForceResendingToken forceResendingToken = new PhoneAuthProvider.ForceResendingToken();

        forceResendingToken.fromJson$2224(gson,
                                               jsonReader,
                                               optimizedJsonReader);

        // Returned once fromJson$2224 has consumed the token's whole JSON value.
        return forceResendingToken;
    }
}
