/*
 * Gson adapter for QueryView that leaves the field-level work to QueryView.toJson and
 * QueryView.fromJson. The stored Gson lets those methods look up adapters for the nested Query and
 * View values. Nulls are handled here, so the delegates only ever see a real object or a non-null
 * token.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedQueryViewTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedQueryViewTypeAdapter(Gson gson,
                                         b    optimizedJsonReader,
                                         d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // QueryView.toJson is only reached with a non-null instance, since null is written
        // directly as a JSON null.
        if (object == null)
        {
            out.nullValue();
            return;
        }
        QueryView queryView = (QueryView)object;
        queryView.toJson(gson, out, optimizedJsonWriter);
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // Built with the public no-argument constructor; targetId starts at 0 and query and
            // view start null until their keys appear in the input.
            QueryView queryView = new QueryView();
            queryView.fromJson(gson, in, optimizedJsonReader);
            return queryView;
        }
    }
}
