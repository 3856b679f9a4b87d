/*
 * Converts DefaultScheduler objects to and from JSON objects for Gson, with one member for each of
 * the fields a through e. read switches on the int that fieldIndex yields for each member and
 * hands the value to the adapter Gson gives for that field's declared class. write hands
 * fieldWriter a field's id before writing that field's value. The ids pair up across the two
 * methods (3770 for a, 164 for b, 2047 for c, 4450 for d, 4293 for e), so changing an id on one
 * side without the other makes read skip that member.
 */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.Executor;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * The TypeAdapter for the {@link DefaultScheduler} class.
 */
public class OptimizedDefaultSchedulerTypeAdapter
extends    TypeAdapter
implements f
{
    // Class field declarations.

    private Gson           gson;
    /**
     * Used only by read; any int it yields that has no case falls to default, and that member's
     * value is skipped.
     */
    private b       fieldIndex;
    /**
     * Used only by write, which passes it the writer and a field's id just before that field's
     * value.
     */
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDefaultSchedulerTypeAdapter(Gson gson, b fieldIndex, d fieldWriter)
    {
        this.gson        = gson;
        this.fieldIndex  = fieldIndex;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Reads a JSON object into a new instance of this class.
        if (reader.peek() == JsonToken.NULL)
        {
            // A JSON null stands for a null object: skipValue consumes the token so the reader
            // moves past it, and no DefaultScheduler is built.
            reader.skipValue();

            return null;
        }

        // Fields whose member never appears keep what this no-argument constructor leaves in them,
        // so an empty object {} returns such an instance unchanged.
        DefaultScheduler defaultScheduler = new DefaultScheduler();

        Gson gson = this.gson;
        b fieldIndex = this.fieldIndex;

        reader.beginObject();
        while (reader.hasNext())
        {
            // The id is looked up once per member.
            int fieldId = fieldIndex.a(reader);
            // Each case ends with break, so this loop runs once per member.
            while (true)
            {
                switch (fieldId)
                {
                    case 3770:
                        // A JSON null is handled here rather than by the WorkScheduler adapter:
                        // the field is set to null and nextNull consumes the token, so hasNext
                        // then looks at the next member.
                        if (reader.peek() != JsonToken.NULL)
                        {
                            // If id 3770 shows up twice in one object, the second value overwrites
                            // the first, so the last one wins.
                            defaultScheduler.a = gson. getAdapter(WorkScheduler.class)
                                .read(reader);
                        }
                        else
                        {
                            defaultScheduler.a = null;
                            reader.nextNull();
                        }
                        break;

                    case 164:
                        if (reader.peek() != JsonToken.NULL)
                        {
                            defaultScheduler.b = gson. getAdapter(Executor.class)
                                .read(reader);
                        }
                        else
                        {
                            defaultScheduler.b = null;
                            reader.nextNull();
                        }
                        break;

                    case 2047:
                        if (reader.peek() != JsonToken.NULL)
                        {
                            defaultScheduler.c = gson. getAdapter(BackendRegistry.class)
                                .read(reader);
                        }
                        else
                        {
                            defaultScheduler.c = null;
                            reader.nextNull();
                        }
                        break;

                    case 4450:
                        if (reader.peek() != JsonToken.NULL)
                        {
                            defaultScheduler.d = gson. getAdapter(EventStore.class)
                                .read(reader);
                        }
                        else
                        {
                            defaultScheduler.d = null;
                            reader.nextNull();
                        }
                        break;

                    case 4293:
                        if (reader.peek() != JsonToken.NULL)
                        {
                            defaultScheduler.e = gson. getAdapter(SynchronizationGuard.class)
                                .read(reader);
                        }
                        else
                        {
                            defaultScheduler.e = null;
                            reader.nextNull();
                        }
                        break;

                    // This member fills no field, so its value is passed over.
                    case 2505:
                        // This id is not read into a field; its value is skipped whole.
                        reader.skipValue();
                        break;

                    default:
                        // Members with no case, including unknown ones, have their whole value
                        // skipped, nested objects and arrays included, so extra input does not
                        // stop the read.
                        reader.skipValue();
                        break;
                }
                break;
            }
        }
        // Each branch above consumes exactly one value, which leaves the reader at the object's
        // end here; endObject fails if the reader is anywhere else.
        reader.endObject();

        return defaultScheduler;
    }


    @Override
    public void write(JsonWriter writer, Object source) throws IOException
    {
        // Write stores JSON values from this class.
        if (source == null)
        {
            writer.nullValue();
            return;
        }

        DefaultScheduler defaultScheduler = (DefaultScheduler)source;

        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        // Fields are written in the fixed order a to e, whatever order read met them in.
        writer.beginObject();

        if ((Object) defaultScheduler != defaultScheduler.a) {
            fieldWriter.a( writer, 3770);

            // The declared class WorkScheduler and the field's value are passed to a_2.a, and the
            // object it returns writes that value to the writer.
            a_2.a(gson, WorkScheduler.class, defaultScheduler.a)
                .write(writer,  defaultScheduler.a);
        }
        if (defaultScheduler != defaultScheduler.b) {
            fieldWriter.a( writer, 164);

            a_2.a(gson, Executor.class, defaultScheduler.b)
                .write(writer,  defaultScheduler.b);
        }
        if ((Object) defaultScheduler != defaultScheduler.c) {
            fieldWriter.a( writer, 2047);

            a_2.a(gson, BackendRegistry.class, defaultScheduler.c)
                .write(writer,  defaultScheduler.c);
        }
        if ((Object) defaultScheduler != defaultScheduler.d) {
            fieldWriter.a( writer, 4450);

            a_2.a(gson, EventStore.class, defaultScheduler.d)
                .write(writer,  defaultScheduler.d);
        }
        if ((Object) defaultScheduler != defaultScheduler.e) {
            fieldWriter.a( writer, 4293);

            a_2.a(gson, SynchronizationGuard.class, defaultScheduler.e)
                .write(writer,  defaultScheduler.e);
        }
        writer.endObject();
    }
}
