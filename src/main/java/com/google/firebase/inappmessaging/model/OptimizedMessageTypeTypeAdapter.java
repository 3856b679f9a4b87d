/*
 * Converts the MessageType enum for Gson. Write maps each of the five listed constants to a fixed
 * integer, or -1 for any other, and passes it with the stream to the writer helper. Read takes an
 * integer from the reader helper and switches it back to a constant. The two tables must stay
 * identical, or values written by one will not read back.
 */
package com.google.firebase.inappmessaging.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedMessageTypeTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedMessageTypeTypeAdapter(Gson gson,
                                           b    optimizedJsonReader,
                                           d    optimizedJsonWriter)
    {
        this.gson                   = gson;
        this.optimizedJsonReader    = optimizedJsonReader;
        this.optimizedJsonWriter    = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object)
    throws IOException
    {
        if (object == null)
        {
            // Null is written directly as JSON null, so the writer helper is never called for a
            // null constant.
            out.nullValue();
        }
        else
        {
            // Each enum constant is written as a fixed entry index.
            optimizedJsonWriter.b(out,
                                  object == MessageType.BANNER     ? 1138 :
                                  object == MessageType.IMAGE_ONLY ? 671  :
                                  object == MessageType.UNSUPPORTED? 3312 :
                                  object == MessageType.MODAL      ? 1054 :
                                  object == MessageType.CARD       ? 3015 : -1);
        }
    }


    @Override
    public Object read(JsonReader in)
    throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        // The integer from the reader helper picks the constant; for example, 1054 returns
        // MessageType.MODAL, matching what write emits for MODAL.
        switch (optimizedJsonReader.b(in))
        {
            case 1138: return MessageType.BANNER;
            case 671 : return MessageType.IMAGE_ONLY;
            case 3312: return MessageType.UNSUPPORTED;
            case 1054: return MessageType.MODAL;
            case 3015: return MessageType.CARD;
            // Any number not in the table yields null instead of an exception, so an unrecognized
            // value reads as no type at all.
            default  : return null;
        }
    }
}
