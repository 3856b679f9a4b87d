/*
 * Converts a TransportRuntime to and from a JSON object with Gson, covering its fields a, b, c and
 * d. write passes each field's number to nameWriter and writes the value with the adapter that
 * a_2.a gives for Clock, Scheduler or Uploader. read fills a new instance by switching on the int
 * that fieldLookup.a returns for each member name. The numbers pair per field: 2641 with a, 1949
 * with b, 3569 with c and 481 with d. a and b both use the Clock type and are told apart only by
 * these numbers.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTransportRuntimeTypeAdapter
extends TypeAdapter
implements f {

    private d nameWriter;

    private b fieldLookup;

    private Gson gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTransportRuntimeTypeAdapter(Gson gson, b fieldLookup, d nameWriter) {
        this.gson = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter = nameWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        if (object == null) {
            out.nullValue();
        } else {
            TransportRuntime transportRuntime = (TransportRuntime)object;
            int fieldIndex;
            // Holds each field's value in turn; it is typed Object so one variable serves Clock,
            // Scheduler and Uploader values alike.
            Object clock;
            Gson gson = this.gson;
            d writer = this.nameWriter;
            out.beginObject();
            if ((Object) transportRuntime != transportRuntime.a) {
                fieldIndex = 2641;
                writer.a(out, fieldIndex);
                // If 2641 and 1949 were swapped on one side only, reading would still succeed, but
                // the two Clock values would land in each other's fields.
                a_2.a(gson, Clock.class, clock = transportRuntime.a).write(out, clock);
            }
            if ((Object) transportRuntime != transportRuntime.b) {
                fieldIndex = 1949;
                writer.a(out, fieldIndex);
                a_2.a(gson, Clock.class, clock = transportRuntime.b).write(out, clock);
            }
            if ((Object) transportRuntime != transportRuntime.c) {
                fieldIndex = 3569;
                writer.a(out, fieldIndex);
                a_2.a(gson, Scheduler.class, clock = transportRuntime.c).write(out, clock);
            }
            if ((Object) transportRuntime != transportRuntime.d) {
                fieldIndex = 481;
                writer.a(out, fieldIndex);
                a_2.a(gson, Uploader.class, clock = transportRuntime.d).write(out, clock);
            }
            // An instance with no field written still yields {}, and read returns that as a fresh
            // TransportRuntime.
            out.endObject();
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Consumes the null token here so the caller's reader moves past it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields absent from the JSON keep the values the no-arg constructor gives them.
        TransportRuntime result = new TransportRuntime();

        Gson gson = this.gson;

        b fieldLookup = this.fieldLookup;

        in.beginObject();
        while (in.hasNext()) {
            TypeAdapter adapter;
            switch (fieldLookup.a(in)) {
            case 481:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(Uploader.class);
                    result.d = (Uploader)adapter.read(in);
                } else {
                    result.d = null;
                    in.nextNull();
                }
                break;
            case 1949:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(Clock.class);
                    result.b = (Clock)adapter.read(in);
                } else {
                    result.b = null;
                    in.nextNull();
                }
                break;
            case 2641:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(Clock.class);
                    result.a = (Clock)adapter.read(in);
                } else {
                    result.a = null;
                    in.nextNull();
                }
                break;
            // A member whose number is 3358 is consumed and dropped just like the default case, so
            // nothing it holds reaches result.
            case 3358:
                in.skipValue();
                break;
            case 3569:
                if (in.peek() != JsonToken.NULL) {
                    adapter = gson.getAdapter(Scheduler.class);
                    result.c = (Scheduler)adapter.read(in);
                } else {
                    result.c = null;
                    in.nextNull();
                }
                break;
            default:
                // Any other number has its value skipped whole so the loop stays aligned with the
                // stream.
                in.skipValue();
                break;
            }
        }
        // Reached only after every member has been consumed by some case, which endObject
        // requires.
        in.endObject();

        return result;
    }
}
