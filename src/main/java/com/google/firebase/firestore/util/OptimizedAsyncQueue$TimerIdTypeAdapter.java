/*
 * Maps each AsyncQueue.TimerId constant to a fixed integer code and back for Gson. write picks the
 * code through a chain of identity comparisons and passes it, with the output stream, to
 * optimizedJsonWriter.b. read gets a code from optimizedJsonReader.b and switches on it. Both
 * tables must list the same pairs, or a constant will not survive a round trip. JSON null in and
 * Java null out are handled before any code is looked up.
 */
package com.google.firebase.firestore.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAsyncQueue$TimerIdTypeAdapter extends TypeAdapter implements f {
    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;

    public OptimizedAsyncQueue$TimerIdTypeAdapter(Gson gson,
                                     b optimizedJsonReader,
                                     d optimizedJsonWriter) {
        this.gson                = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        // Each code must be unique and must match a case in read. For example, LISTEN_STREAM_IDLE
        // is written as 2242, and case 2242 returns it. A value matching none of the listed
        // constants falls through to -1.
        int id =    value == AsyncQueue.TimerId.LISTEN_STREAM_IDLE                 ?    2242 :
                    value == AsyncQueue.TimerId.GARBAGE_COLLECTION                 ?    4765 :
                    value == AsyncQueue.TimerId.ALL                                 ?    4615 :
                    value == AsyncQueue.TimerId.WRITE_STREAM_CONNECTION_BACKOFF     ?    820  :
                    value == AsyncQueue.TimerId.CONNECTIVITY_ATTEMPT_TIMER         ?    942  :
                    value == AsyncQueue.TimerId.RETRY_TRANSACTION                 ?    4653 :
                    value == AsyncQueue.TimerId.WRITE_STREAM_IDLE                 ?    4204 :
                    value == AsyncQueue.TimerId.LISTEN_STREAM_CONNECTION_BACKOFF     ?    3196 :
                    value == AsyncQueue.TimerId.ONLINE_STATE_TIMEOUT                 ?    2301 :
                    -1;

        optimizedJsonWriter.b(out, id);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        // A code with no case, including the -1 that write produces for an unlisted constant,
        // reads back as null rather than raising an error.
        switch (optimizedJsonReader.b(in))
        {
            case    2242: return AsyncQueue.TimerId.LISTEN_STREAM_IDLE;
            case    4765: return AsyncQueue.TimerId.GARBAGE_COLLECTION;
            case    4615: return AsyncQueue.TimerId.ALL;
            case    820: return AsyncQueue.TimerId.WRITE_STREAM_CONNECTION_BACKOFF;
            case    942: return AsyncQueue.TimerId.CONNECTIVITY_ATTEMPT_TIMER;
            case    4653: return AsyncQueue.TimerId.RETRY_TRANSACTION;
            case    4204: return AsyncQueue.TimerId.WRITE_STREAM_IDLE;
            case    3196: return AsyncQueue.TimerId.LISTEN_STREAM_CONNECTION_BACKOFF;
            case    2301: return AsyncQueue.TimerId.ONLINE_STATE_TIMEOUT;
            default: return null;
        }
    }
}
