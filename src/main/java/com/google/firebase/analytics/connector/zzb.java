/*
 * Keeps a shared instance in zza and gives the handler a JSON form. toJson$1099 writes an empty
 * object, and fromJson$1099 accepts an object with any fields by discarding each value.
 */
package com.google.firebase.analytics.connector;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

/**
 * An instance of {@link EventHandler} that passes incoming events
 * on to {@code AnalyticsConnectorImpl.zza}.
 */
public final class zzb
implements EventHandler
{
    static final EventHandler zza = new zzb();

    public final void toJson$1099(Gson gson, JsonWriter out, d optimizedJsonWriter) throws IOException
    {
        out.beginObject();
        toJsonBody$1099(gson, out, optimizedJsonWriter);
        out.endObject();
    }


    protected final void toJsonBody$1099(Gson gson, JsonWriter out, d optimizedJsonWriter)
    {
    }


    public final void fromJson$1099(Gson gson, JsonReader in, b optimizedJsonReader) throws IOException
    {
        in.beginObject();
        // Each pass gives the int from optimizedJsonReader.a(in) to fromJsonField$1099 as the
        // field argument, which skips the value. endObject below therefore finds the closing brace
        // next.
        while (in.hasNext())
        {
            fromJsonField$1099(gson, in, optimizedJsonReader.a(in));
        }
        in.endObject();
    }


    protected final void fromJsonField$1099(Gson gson, JsonReader in, int field) throws IOException
    {
        // No field is mapped: the value is peeked once and skipped, whatever the field id.
        do
        {
            in.peek();
        }
        while (false);
        // skipValue discards the whole value, nested arrays and objects included, which leaves the
        // reader at the next name or at the closing brace.
        in.skipValue();
    }


    @Override
    public final void handle(Event event) {
        AnalyticsConnectorImpl.zza(event);
    }
}
