/*
 * Gson adapter for CardMessage that handles null itself and delegates everything else. Write
 * passes the cast object's toJson$2247 the Gson instance, the JsonWriter and the writer helper.
 * Read builds a CardMessage and calls its fromJson$2247 with the Gson instance, the JsonReader and
 * the reader helper.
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

public class OptimizedCardMessageTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedCardMessageTypeAdapter(Gson gson,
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
        // Null becomes the JSON null literal and toJson$2247 is skipped.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((CardMessage)object).toJson$2247(gson,
                                              out,
                                              optimizedJsonWriter);
        }
    }


    @Override
    public Object read(JsonReader in)
    throws IOException
    {
        // peek leaves the token in place, so nextNull is needed to consume it.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        CardMessage cardMessage = new CardMessage();

        cardMessage.fromJson$2247(gson,
                                  in,
                                  optimizedJsonReader);

        return cardMessage;
    }
}
