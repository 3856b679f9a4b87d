// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf; a client of Google's service,
// not served): a named trace that logs how long it ran from start() to stop().
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    // For the generated Gson adapter beside it, which builds an empty one and reads into it.
    Trace() {
        this(null);
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Unlike Firebase, which uploads the trace, this only logs the elapsed milliseconds; stop()
     * with no prior start() does nothing, and the -1 reset makes a second stop() silent.
     */
    public void stop() {
        if (startedAt >= 0) {
            Log.i("FirebasePerformance", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -1;
        }
    }

    public void fromJson(Gson gson, JsonReader reader, proguard.optimize.gson.b optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField(gson, reader, optimizedJsonReader.a(reader));
        }
        reader.endObject();
    }

    // No fields of its own to read: the value is skipped.
    public void fromJsonField(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    public void toJson(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    // No fields of its own to write.
    public void toJsonBody(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
