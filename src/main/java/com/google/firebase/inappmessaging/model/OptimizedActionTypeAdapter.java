/*
 * Adapts Action for Gson. Null passes through as JSON null, and every non-null value is written by
 * Action.toJson$539 and read into a new Action by fromJson$539.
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

public class OptimizedActionTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Kept from construction for passing into the Action methods; nothing in this class reassigns
     * them.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedActionTypeAdapter(Gson gson,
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
        // Checking for null first keeps the cast to Action from being applied to null.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((Action)object).toJson$539(gson,
                                        out,
                                        optimizedJsonWriter);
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

        // An empty Action that fromJson$539 populates from the reader; the same object is then
        // returned.
        Action action = new Action();

        action.fromJson$539(gson,
                            in,
                            optimizedJsonReader);

        return action;
    }
}
