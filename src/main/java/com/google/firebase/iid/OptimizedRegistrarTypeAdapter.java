/*
 * Converts Registrar objects to and from JSON for a Gson instance by handing each non-null value
 * to the Registrar's own toJson$470 and fromJson$470 methods. The adapter keeps the Gson, b and d
 * objects it was built with and passes them on unchanged with every call. write and read handle
 * JSON null themselves, so the Registrar methods are only ever called on a real object.
 */
package com.google.firebase.iid;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRegistrarTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedRegistrarTypeAdapter(Gson gson,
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
        // A null object becomes a JSON null. Otherwise the Object argument of this raw TypeAdapter
        // is cast, so anything that is not a Registrar throws ClassCastException.
        if (object == null) {
            out.nullValue();
        }
        else {
            Registrar src =
                (Registrar)object;

            src.toJson$470(gson,
                           out,
                           optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in)
    throws IOException {
        if(in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        else {
            Registrar dst =
                new Registrar();

            dst.fromJson$470(gson,
                             in,
                             optimizedJsonReader);
            return dst;
        }
    }
}
