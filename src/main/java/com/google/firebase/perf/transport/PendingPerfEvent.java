/*
 * Holds a PerfMetric.Builder together with an ApplicationProcessState and converts itself to and
 * from a JSON object for Gson. toJson wraps toJsonBody in object brackets. fromJson walks the
 * object's entries, passing each int field id it gets from the reader helper to fromJsonField. Ids
 * 3363 and 302 stand for perfMetricBuilder and appState on both sides, so a change to either id in
 * one method must be matched in the other.
 */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class PendingPerfEvent
{
    protected PerfMetric.Builder perfMetricBuilder;
    protected ApplicationProcessState              appState;


    public PendingPerfEvent(PerfMetric.Builder perfMetricBuilder, ApplicationProcessState appState) {
        this.perfMetricBuilder = perfMetricBuilder;
        this.appState = appState;
    }


    /**
     * Leaves both fields null. OptimizedPendingPerfEventTypeAdapter uses this constructor before
     * calling fromJson.
     */
    public PendingPerfEvent()
    {
    }


    /**
     * Initializes the fields of this instance from the given JSON reader.
     */
    public final void fromJson(Gson       gson,
                               JsonReader jsonReader,
                               b          optimizedJsonFieldReader)
    throws IOException
    {
        // beginObject throws unless the next token starts an object. The adapter handles JSON null
        // before calling here.
        jsonReader.beginObject();
        // Entries are read in stream order, so for a repeated key the later value overwrites the
        // earlier one. An empty object {} leaves both fields untouched.
        while (jsonReader.hasNext())
        {
            fromJsonField(gson,
                          jsonReader,
                          optimizedJsonFieldReader.a(jsonReader));
        }
        jsonReader.endObject();
    }


    /**
     * Sets the field with the given identifier from the given JSON reader.
     */
    protected final void fromJsonField(Gson       gson,
                                       JsonReader jsonReader,
                                       int        fieldId)
    throws IOException
    {
        boolean isPresent = jsonReader.peek() != JsonToken.NULL;

        switch (fieldId)
        {
            case 3363:
            {
                if (isPresent)
                {
                    this.perfMetricBuilder =
                    (PerfMetric.Builder)gson.getAdapter(PerfMetric.Builder.class).read(jsonReader);
                }
                else
                {
                    // nextNull consumes the null token, since leaving it unread would make the
                    // next name read in fromJson fail.
                    this.perfMetricBuilder = null;
                    jsonReader.nextNull();
                }
                break;
            }
            case 302:
            {
                if (isPresent)
                {
                    this.appState =
                    (ApplicationProcessState)gson.getAdapter(ApplicationProcessState.class).read(jsonReader);
                }
                else
                {
                    this.appState = null;
                    jsonReader.nextNull();
                }
                break;
            }
            default:
            {
                // Unknown ids have their value skipped, so extra keys, objects or arrays included,
                // are ignored rather than breaking the parse.
                jsonReader.skipValue();
                break;
            }
        }
    }


    /**
     * Writes this instance to the given JSON writer.
     */
    public final void toJson(Gson       gson,
                             JsonWriter jsonWriter,
                             d          optimizedJsonEntryWriter)
    throws IOException
    {
        jsonWriter.beginObject();
        toJsonBody(gson,
                   jsonWriter,
                   optimizedJsonEntryWriter);
        jsonWriter.endObject();
    }


    /**
     * Writes the field or entry contents of this instance to the given JSON
     * writer.
     */
    protected final void toJsonBody(Gson       gson,
                                    JsonWriter jsonWriter,
                                    d          optimizedJsonEntryWriter)
    throws IOException
    {
        // Visit the 'perfMetricBuilder' field.
        if ((Object)this != perfMetricBuilder)
        {
            // A null perfMetricBuilder also passes the check above, which only compares the field
            // with this instance, so id 3363 is written either way.
            optimizedJsonEntryWriter.a(jsonWriter, 3363);

            a_2.a(gson, PerfMetric.Builder.class, perfMetricBuilder)
               .write(jsonWriter, perfMetricBuilder);
        }

        // Visit the 'appState' field.
        if ((Object)this != appState)
        {
            optimizedJsonEntryWriter.a(jsonWriter, 302);

            a_2.a(gson, ApplicationProcessState.class, appState)
               .write(jsonWriter, appState);
        }
    }
}
