/*
 * Maps DismissType constants to integer codes and back for Gson without calling any per-class
 * method. write passes the code for the given constant to optimizedJsonWriter.b, and read switches
 * on the int returned by optimizedJsonReader.b. Both tables must pair each constant with the same
 * code, or a value that is written and then read again comes back changed.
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

public class OptimizedDismissTypeTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedDismissTypeTypeAdapter(Gson gson,
                                           b    optimizedJsonReader,
                                           d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object object)
    throws IOException {
        if (object == null) {
            out.nullValue();
        }
        else {
            // Constants are matched by identity: SWIPE writes 523 and CLICK writes 2337, for
            // example, and any other non-null value writes -1.
            optimizedJsonWriter.b(out,
                                  object == DismissType.SWIPE               ? 523  :
                                  object == DismissType.AUTO               ? 3381 :
                                  object == DismissType.UNKNOWN_DISMISS_TYPE? 811 :
                                  object == DismissType.CLICK               ? 2337 : -1);
        }
    }

    @Override
    public Object read(JsonReader in)
    throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        switch (optimizedJsonReader.b(in)) {
            case 523:  return DismissType.SWIPE;
            case 3381: return DismissType.AUTO;
            case 811:  return DismissType.UNKNOWN_DISMISS_TYPE;
            case 2337: return DismissType.CLICK;
            // An int from optimizedJsonReader.b that matches none of the four codes gives null
            // instead of an exception.
            default:   return null;
        }
    }
}
