/*
 * Serializes SQLiteEventStore objects for Gson, one field at a time. write emits the fields in the
 * order a (SchemaManager), b and c (Clock), then d (EventStoreConfig). Each comes after a
 * tokenWriter call with its number, and each value goes to the object that a_2.a returns for the
 * field's type. read creates an empty store and takes an int from nameOptions.a for each member.
 * It uses the same numbers (604, 4547, 3318, 1973) to pick the field, reading values with Gson's
 * adapter for that type. Fields missing from the JSON keep what the no-argument constructor left.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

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

public class OptimizedSQLiteEventStoreTypeAdapter
extends TypeAdapter
implements f
{
    // Internal fields for storing the used Gson object, a special writer,
    // and the JSON name optimizer.
    private Gson           gson;
    private d              tokenWriter;
    private b              nameOptions;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSQLiteEventStoreTypeAdapter(Gson gson, b nameOptions, d tokenWriter)
    {
        this.gson        = gson;
        this.nameOptions = nameOptions;
        this.tokenWriter = tokenWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
        }
        else
        {
            SQLiteEventStore store = (SQLiteEventStore)object;
            jsonWriter.beginObject();
            // A field is written only when it isn't the store itself, so a self-reference doesn't
            // recurse into this adapter. A null field doesn't equal the store, so it is still
            // written.
            if ((Object) store != store.a)
            {
                tokenWriter.a(jsonWriter, 604);
                SchemaManager schemaManager = store.a;
                a_2.a(gson, SchemaManager.class, schemaManager).write(jsonWriter, schemaManager);
            }
            if ((Object) store != store.b)
            {
                tokenWriter.a(jsonWriter, 4547);
                Clock firstClock = store.b;
                a_2.a(gson, Clock.class, firstClock).write(jsonWriter, firstClock);
            }
            if ((Object) store != store.c)
            {
                tokenWriter.a(jsonWriter, 3318);
                Clock secondClock = store.c;
                a_2.a(gson, Clock.class, secondClock).write(jsonWriter, secondClock);
            }
            if ((Object) store != store.d)
            {
                tokenWriter.a(jsonWriter, 1973);
                EventStoreConfig config = store.d;
                a_2.a(gson, EventStoreConfig.class, config).write(jsonWriter, config);
            }
            jsonWriter.endObject();
        }
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }
        else
        {
            SQLiteEventStore store = new SQLiteEventStore();
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                // The int returned here picks the branch below, using the same numbers write uses,
                // such as 604 for field a.
                int fieldIndex = nameOptions.a(jsonReader);
                // This loop runs once, since every path ends in break. It exists so a null value
                // can fall through to the shared nextNull.
                while (true)
                {
                    // Checked before the branches because a JSON null must be consumed with
                    // nextNull instead of being handed to a type adapter.
                    boolean hasValue = jsonReader.peek() != JsonToken.NULL;
                    if (fieldIndex == 604)
                    {
                        if (hasValue)
                        {
                            store.a = (SchemaManager) gson.getAdapter(SchemaManager.class).read(jsonReader);
                            break;
                        }
                        // Reached only for a JSON null: the field is set to null and control drops
                        // out of the if chain.
                        store.a = null;
                    }
                    else if (fieldIndex == 900)
                    {
                        // Index 900 fills no field, so its value is skipped.
                        jsonReader.skipValue();
                        break;
                    }
                    else if (fieldIndex == 1973)
                    {
                        if (hasValue)
                        {
                            store.d = (EventStoreConfig) gson.getAdapter(EventStoreConfig.class).read(jsonReader);
                            break;
                        }
                        store.d = null;
                    }
                    else if (fieldIndex == 3318)
                    {
                        if (hasValue)
                        {
                            store.c = (Clock) gson.getAdapter(Clock.class).read(jsonReader);
                            break;
                        }
                        store.c = null;
                    }
                    else if (fieldIndex == 4547)
                    {
                        if (hasValue)
                        {
                            store.b = (Clock) gson.getAdapter(Clock.class).read(jsonReader);
                            break;
                        }
                        // For example, a member numbered 4547 with value null sets b to null, then
                        // nextNull consumes the null and break ends the pass.
                        store.b = null;
                    }
                    else
                    {
                        // A number without a branch has its value skipped, nested objects and
                        // arrays included.
                        jsonReader.skipValue();
                        break;
                    }
                    // Consume the null value of a cleared field.
                    jsonReader.nextNull();
                    break;
                }
            }
            // Each pass consumes exactly one value through an adapter read, skipValue or nextNull,
            // so the reader stands at the closing brace here.
            jsonReader.endObject();
            return store;
        }
    }

}
