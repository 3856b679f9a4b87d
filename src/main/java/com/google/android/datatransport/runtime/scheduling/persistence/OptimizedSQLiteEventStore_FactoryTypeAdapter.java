/*
 * Serializes SQLiteEventStore_Factory objects, whose four fields a, b, c and d hold Provider
 * references, to and from JSON. Provider is generic, so each field has its own TypeToken subclass.
 * write hands that token to a_2.a and read hands it to gson.getAdapter, so the full
 * Provider<Clock>, Provider<EventStoreConfig> or Provider<SchemaManager> type is kept. write emits
 * each field after a tokenWriter call with its number, and read maps the int from nameOptions.a
 * back to the field using the same numbers.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.inject.Provider;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedSQLiteEventStore_FactoryTypeAdapter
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
    public OptimizedSQLiteEventStore_FactoryTypeAdapter(Gson gson, b nameOptions, d tokenWriter)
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
            SQLiteEventStore_Factory factory = (SQLiteEventStore_Factory)object;
            jsonWriter.beginObject();
            // A field is left out only when it refers to the factory itself, so null fields are
            // still written.
            if ((Object) factory != factory.a)
            {
                tokenWriter.a(jsonWriter, 3088);
                // A new token instance is made for each write, and its class fixes the generic
                // type Provider<Clock> that the lookup needs.
                SQLiteEventStore_FactorywallClockProviderTypeToken token = new SQLiteEventStore_FactorywallClockProviderTypeToken();
                Provider<Clock> wallClockProvider = factory.a;
                a_2.a(gson, token, wallClockProvider).write(jsonWriter, wallClockProvider);
            }
            if ((Object) factory != factory.b)
            {
                tokenWriter.a(jsonWriter, 4513);
                SQLiteEventStore_FactoryclockProviderTypeToken token = new SQLiteEventStore_FactoryclockProviderTypeToken();
                Provider<Clock> clockProvider = factory.b;
                a_2.a(gson, token, clockProvider).write(jsonWriter, clockProvider);
            }
            if ((Object) factory != factory.c)
            {
                tokenWriter.a(jsonWriter, 2066);
                SQLiteEventStore_FactoryconfigProviderTypeToken token = new SQLiteEventStore_FactoryconfigProviderTypeToken();
                Provider<EventStoreConfig> configProvider = factory.c;
                a_2.a(gson, token, configProvider).write(jsonWriter, configProvider);
            }
            if ((Object) factory != factory.d)
            {
                tokenWriter.a(jsonWriter, 1524);
                SQLiteEventStore_FactoryschemaManagerProviderTypeToken token = new SQLiteEventStore_FactoryschemaManagerProviderTypeToken();
                Provider<SchemaManager> schemaManagerProvider = factory.d;
                a_2.a(gson, token, schemaManagerProvider).write(jsonWriter, schemaManagerProvider);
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
            SQLiteEventStore_Factory factory = new SQLiteEventStore_Factory();
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                int fieldIndex = nameOptions.a(jsonReader);
                // Peeked once per member so a JSON null goes to nextNull instead of the Provider
                // adapter.
                boolean hasValue = jsonReader.peek() != JsonToken.NULL;
                if (fieldIndex == 1524)
                {
                    if (hasValue)
                    {
                        factory.d = (Provider) gson.getAdapter(new SQLiteEventStore_FactoryschemaManagerProviderTypeToken()).read(jsonReader);
                        // continue skips the trailing nextNull, because the adapter's read has
                        // already consumed the value.
                        continue;
                    }
                    // Only a JSON null reaches this line: the field is cleared and control falls
                    // through to the nextNull after the chain.
                    factory.d = null;
                }
                else if (fieldIndex == 2066)
                {
                    if (hasValue)
                    {
                        factory.c = (Provider) gson.getAdapter(new SQLiteEventStore_FactoryconfigProviderTypeToken()).read(jsonReader);
                        continue;
                    }
                    factory.c = null;
                }
                else if (fieldIndex == 3088)
                {
                    if (hasValue)
                    {
                        // For example, a member numbered 3088 with a non-null value is read by the
                        // Provider<Clock> adapter into a, the field write puts under 3088.
                        factory.a = (Provider) gson.getAdapter(new SQLiteEventStore_FactorywallClockProviderTypeToken()).read(jsonReader);
                        continue;
                    }
                    factory.a = null;
                }
                else if (fieldIndex == 4513)
                {
                    if (hasValue)
                    {
                        // b has the same Provider<Clock> type as a but its own token class. Only
                        // the number, 4513 here and 3088 for a, tells the two apart.
                        factory.b = (Provider) gson.getAdapter(new SQLiteEventStore_FactoryclockProviderTypeToken()).read(jsonReader);
                        continue;
                    }
                    factory.b = null;
                }
                else
                {
                    // A number without a branch has its whole value skipped, so extra members
                    // don't stop the read.
                    jsonReader.skipValue();
                    continue;
                }
                // Consume the null value of a cleared field.
                jsonReader.nextNull();
            }
            // Each pass of the loop consumed one value, so the reader is at the closing brace.
            jsonReader.endObject();
            return factory;
        }
    }

}
