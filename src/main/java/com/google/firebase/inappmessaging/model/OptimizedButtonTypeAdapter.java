/*
 * Lets Gson read and write Button objects. A null maps to JSON null in both directions; otherwise
 * write calls Button.toJson$2287 and read calls fromJson$2287 on a newly constructed Button.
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

public class OptimizedButtonTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Supplied once at construction and passed through to the Button methods unchanged.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedButtonTypeAdapter(Gson gson,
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
        // The null test comes first, so a null is written as JSON null instead of reaching the
        // cast.
        if (object == null)
        {
            out.nullValue();
        }
        else
        {
            ((Button)object).toJson$2287(gson,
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
            // Consumes the null token before returning null, keeping the reader aligned.
            in.nextNull();
            return null;
        }

        Button button = new Button();

        button.fromJson$2287(gson,
                             in,
                             optimizedJsonReader);

        return button;
    }
}
