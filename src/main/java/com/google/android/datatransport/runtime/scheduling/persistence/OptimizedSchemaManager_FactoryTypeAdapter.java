/*
 * Converts SchemaManager_Factory objects to and from JSON. Its three fields a, b and c hold
 * Provider<Context>, Provider<String> and Provider<Integer>. Each field has its own TypeToken
 * subclass, so a_2.a on write and gson.getAdapter on read see the full generic type. write puts a
 * tokenWriter call with the field's number (118, 1885, 13) before each value. read makes an empty
 * factory and routes each member by the int from nameOptions.a, using the same numbers.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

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

public class OptimizedSchemaManager_FactoryTypeAdapter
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
    public OptimizedSchemaManager_FactoryTypeAdapter(Gson gson, b nameOptions, d tokenWriter)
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
            SchemaManager_Factory factory = (SchemaManager_Factory)object;
            jsonWriter.beginObject();
            // A field that is the factory itself is left out; a null field is not equal to it and
            // is still written.
            if ((Object) factory != factory.a)
            {
                tokenWriter.a(jsonWriter, 118);
                // The token's class carries Provider<Context>, which a plain Class object can't
                // express because of erasure.
                SchemaManager_FactorycontextProviderTypeToken token = new SchemaManager_FactorycontextProviderTypeToken();
                Provider<Context> contextProvider = factory.a;
                a_2.a(gson, token, contextProvider).write(jsonWriter, contextProvider);
            }
            if ((Object) factory != factory.b)
            {
                tokenWriter.a(jsonWriter, 1885);
                SchemaManager_FactorydbNameProviderTypeToken token = new SchemaManager_FactorydbNameProviderTypeToken();
                Provider<String> dbNameProvider = factory.b;
                a_2.a(gson, token, dbNameProvider).write(jsonWriter, dbNameProvider);
            }
            if ((Object) factory != factory.c)
            {
                // Written last but tested first in read, where the branches follow the numbers 13,
                // 118, 1885 instead of the field order.
                tokenWriter.a(jsonWriter, 13);
                SchemaManager_FactoryschemaVersionProviderTypeToken token = new SchemaManager_FactoryschemaVersionProviderTypeToken();
                Provider<Integer> schemaVersionProvider = factory.c;
                a_2.a(gson, token, schemaVersionProvider).write(jsonWriter, schemaVersionProvider);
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
            SchemaManager_Factory factory = new SchemaManager_Factory();
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                int fieldIndex = nameOptions.a(jsonReader);
                // Peeked before the branches so a JSON null can be cleared and consumed instead of
                // being passed to a Provider adapter.
                boolean hasValue = jsonReader.peek() != JsonToken.NULL;
                if (fieldIndex == 13)
                {
                    if (hasValue)
                    {
                        factory.c = (Provider) gson.getAdapter(new SchemaManager_FactoryschemaVersionProviderTypeToken()).read(jsonReader);
                        // continue bypasses the trailing nextNull, because the adapter read
                        // already moved past the value.
                        continue;
                    }
                    // Only a null value lands here: after c is cleared, control leaves the chain
                    // and reaches nextNull.
                    factory.c = null;
                }
                else if (fieldIndex == 118)
                {
                    if (hasValue)
                    {
                        factory.a = (Provider) gson.getAdapter(new SchemaManager_FactorycontextProviderTypeToken()).read(jsonReader);
                        continue;
                    }
                    factory.a = null;
                }
                else if (fieldIndex == 1885)
                {
                    if (hasValue)
                    {
                        // For example, a member numbered 1885 with a non-null value is read as
                        // Provider<String> into b, the field write puts under 1885.
                        factory.b = (Provider) gson.getAdapter(new SchemaManager_FactorydbNameProviderTypeToken()).read(jsonReader);
                        continue;
                    }
                    factory.b = null;
                }
                else
                {
                    // Unknown numbers have their whole value skipped, nested content included.
                    jsonReader.skipValue();
                    continue;
                }
                // Consume the null value of a cleared field.
                jsonReader.nextNull();
            }
            jsonReader.endObject();
            return factory;
        }
    }

}
