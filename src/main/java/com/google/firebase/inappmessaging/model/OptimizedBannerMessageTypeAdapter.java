/*
 * Converts BannerMessage values between Java and JSON for Gson by delegating to
 * BannerMessage.toJson$77 and fromJson$77. The null case is handled here, so those methods are
 * reached only with a real object and a non-null token.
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

public class OptimizedBannerMessageTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Held for the adapter's lifetime and shared by every read and write call on it.
     */
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedBannerMessageTypeAdapter(Gson gson,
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
            out.nullValue();
        }
        else
        {
            ((BannerMessage)object).toJson$77(gson,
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
            // nextNull moves the reader past the null; returning without it would leave that token
            // for the next read.
            in.nextNull();
            return null;
        }

        // Created before fromJson$77 runs because that method is called on this instance, which is
        // then returned.
        BannerMessage bannerMessage = new BannerMessage();

        bannerMessage.fromJson$77(gson,
                                  in,
                                  optimizedJsonReader);

        return bannerMessage;
    }
}
