/*
 * Converts CreationContextFactory_Factory objects to and from JSON for Gson, covering its three
 * javax.inject Provider fields: applicationContextProvider, wallClockProvider and
 * monotonicClockProvider. Because the fields are generic Providers, both directions describe the
 * exact parameterized type with a TypeToken subclass from this package, such as
 * CreationContextFactory_FactoryapplicationContextProviderTypeToken for Provider<Context>, rather
 * than with a plain class. write tags each field with an integer key through the nameWriter, and
 * read switches on the integer from nameIndex, so the keys 1770, 3088 and 4082 must match on both
 * sides. The same key, 1770, also marks applicationContextProvider in the
 * MetadataBackendRegistry_Factory adapter.
 */
package com.google.android.datatransport.runtime.backends;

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

/**
 * Extends the raw TypeAdapter, so write casts its Object argument; a value that is neither null
 * nor a CreationContextFactory_Factory makes that cast throw ClassCastException.
 */
public class OptimizedCreationContextFactory_FactoryTypeAdapter extends TypeAdapter
        implements   f
{
    /**
     * Used only by read, where the int returned by its a method selects the switch case.
     */
    private b               nameIndex;
    private d               nameWriter;
    /**
     * Supplies the Provider adapters during read and is passed to a_2.a together with a token
     * during write.
     */
    private Gson            gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCreationContextFactory_FactoryTypeAdapter(Gson gson, b nameIndex, d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }

    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null object becomes JSON null, which read turns back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        CreationContextFactory_Factory creationContextFactory_Factory = (CreationContextFactory_Factory)object;

        Gson                         gson       = this.gson;
        d                            nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Field names are written as numeric name indices.
        if ((Object) creationContextFactory_Factory != creationContextFactory_Factory.applicationContextProvider)
        {
            // A field is omitted only when it is the same reference as the enclosing factory; a
            // null Provider still passes this check and is written under its key.
            nameWriter.a(jsonWriter, 1770);

            // A fresh token is created on every write; the subclass carries the type argument
            // Provider<Context>, which erasure removes from the declared field type, leaving only
            // Provider.
            CreationContextFactory_FactoryapplicationContextProviderTypeToken token = new CreationContextFactory_FactoryapplicationContextProviderTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, creationContextFactory_Factory.applicationContextProvider);


            Provider field = creationContextFactory_Factory.applicationContextProvider;

            adapter.write(jsonWriter, field);
        }
        if ((Object) creationContextFactory_Factory != creationContextFactory_Factory.wallClockProvider)
        {
            // wallClockProvider and monotonicClockProvider are both Provider<Clock> and use two
            // separate token classes, so only the keys 3088 and 4082 keep them apart in the JSON.
            nameWriter.a(jsonWriter, 3088);

            CreationContextFactory_FactorywallClockProviderTypeToken token = new CreationContextFactory_FactorywallClockProviderTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, creationContextFactory_Factory.wallClockProvider);


            Provider field = creationContextFactory_Factory.wallClockProvider;

            adapter.write(jsonWriter, field);
        }
        if ((Object) creationContextFactory_Factory != creationContextFactory_Factory.monotonicClockProvider)
        {
            nameWriter.a(jsonWriter, 4082);

            CreationContextFactory_FactorymonotonicClockProviderTypeToken token = new CreationContextFactory_FactorymonotonicClockProviderTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, creationContextFactory_Factory.monotonicClockProvider);


            Provider field = creationContextFactory_Factory.monotonicClockProvider;

            adapter.write(jsonWriter, field);
        }

        jsonWriter.endObject();
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null returns null without constructing a factory; skipValue consumes the null
        // token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Fields whose keys are missing from the input keep the values this no-argument
        // constructor leaves them.
        CreationContextFactory_Factory creationContextFactory_Factory = new CreationContextFactory_Factory();

        Gson                  gson      = this.gson;
        b                     nameIndex = this.nameIndex;

        jsonReader.beginObject();

        // Read the object fields.
        while (jsonReader.hasNext())
        {
            // Members may come in any order, and each case assigns its field directly, so if a key
            // repeats, the later value wins.
            switch (nameIndex.a(jsonReader))
            {
                case 1770:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        // gson.getAdapter is given the token, so the adapter Gson returns is
                        // looked up for the full generic type Provider<Context> instead of the raw
                        // Provider class.
                        CreationContextFactory_FactoryapplicationContextProviderTypeToken token = new CreationContextFactory_FactoryapplicationContextProviderTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        Provider field = (Provider)adapter.read(jsonReader);

                        creationContextFactory_Factory.applicationContextProvider = field;
                    }
                    else
                    {
                        // An explicit JSON null is consumed with nextNull and leaves the field
                        // null, without creating a token or fetching an adapter.
                        creationContextFactory_Factory.applicationContextProvider = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 3088:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        CreationContextFactory_FactorywallClockProviderTypeToken token = new CreationContextFactory_FactorywallClockProviderTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        Provider field = (Provider)adapter.read(jsonReader);

                        creationContextFactory_Factory.wallClockProvider = field;
                    }
                    else
                    {
                        creationContextFactory_Factory.wallClockProvider = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 4082:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        CreationContextFactory_FactorymonotonicClockProviderTypeToken token = new CreationContextFactory_FactorymonotonicClockProviderTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        Provider field = (Provider)adapter.read(jsonReader);

                        creationContextFactory_Factory.monotonicClockProvider = field;
                    }
                    else
                    {
                        creationContextFactory_Factory.monotonicClockProvider = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                // Integers with no matching case have their whole value skipped, so extra members
                // in the input are ignored rather than rejected.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }

            }
        }

        // Called only once hasNext is false, so it simply consumes the closing brace of this
        // object.
        jsonReader.endObject();

        return creationContextFactory_Factory;
    }
}
