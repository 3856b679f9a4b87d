/*
 * Reads and writes PendingPerfEvent objects as JSON for Gson, mapping JSON null to null in both
 * directions. Otherwise PendingPerfEvent.toJson writes a JSON object and PendingPerfEvent.fromJson
 * reads one, each getting this adapter's Gson instance and the matching stored helper.
 */
package com.google.firebase.perf.transport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedPendingPerfEventTypeAdapter extends TypeAdapter
implements   f
{
    private Gson gson;
    private b    optimizedJsonReader;
    private d    optimizedJsonWriter;


    public OptimizedPendingPerfEventTypeAdapter(Gson gson,
                                                b    optimizedJsonReader,
                                                d    optimizedJsonWriter)
    {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }


    // Implementations for TypeAdapter.

    public void write(JsonWriter out, Object value) throws IOException
    {
        // A null event becomes JSON null. Any other value is cast to PendingPerfEvent, which
        // throws ClassCastException if it is of another type.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            ((PendingPerfEvent)value).toJson(gson,
                                             out,
                                             optimizedJsonWriter);
        }
    }


    public Object read(JsonReader in) throws IOException
    {
        // skipValue consumes the null seen by peek so the stream is left after it.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        else
        {
            // The no-argument constructor leaves perfMetricBuilder and appState null, so keys
            // missing from the JSON object stay null after fromJson.
            PendingPerfEvent pendingPerfEvent = new PendingPerfEvent();

            pendingPerfEvent.fromJson(gson,
                                      in,
                                      optimizedJsonReader);
            return pendingPerfEvent;
        }
    }
}
