/*
 * Reads and writes VisibleRegion for Gson. Null is handled here, and the object body goes to
 * VisibleRegion's own toJson$2304 and fromJson$2304. Both directions reuse the Gson instance and
 * helpers given to the constructor, passing them on unchanged.
 */
package com.google.android.gms.maps.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedVisibleRegionTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;

    public OptimizedVisibleRegionTypeAdapter(Gson gson,
                                             b    optimizedJsonReader,
                                             d    optimizedJsonWriter)
    {
        this.gson               = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // A null region is written as a JSON null literal. Any other value must be a
        // VisibleRegion, or ClassCastException is thrown.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((VisibleRegion)value).toJson$2304(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null token, so the reader stays in step with the JSON.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // This region is filled in place by fromJson$2304, and that same instance is the result.
        VisibleRegion visibleRegion = new VisibleRegion();

        visibleRegion.fromJson$2304(gson, in, optimizedJsonReader);

        return visibleRegion;
    }
}
