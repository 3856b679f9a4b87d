/*
 * Converts MetadataBackendRegistry_Factory objects to and from JSON for Gson, covering its two
 * Provider fields, applicationContextProvider and creationContextFactoryProvider. Each generic
 * Provider type reaches Gson through its own TypeToken subclass, Provider<Context> or
 * Provider<CreationContextFactory>, created afresh for every write and for every matching read
 * case. write tags the fields with keys 1770 and 4202 through the nameWriter, and read's switch on
 * the integer from nameIndex expects those same keys. Key 1770 is also the key the
 * CreationContextFactory_Factory adapter uses for its own applicationContextProvider.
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
 * Extends the raw TypeAdapter, so write must receive a MetadataBackendRegistry_Factory or null,
 * otherwise the cast throws ClassCastException.
 */
public class OptimizedMetadataBackendRegistry_FactoryTypeAdapter extends TypeAdapter
        implements   f
{
    private b               nameIndex;
    private d               nameWriter;
    private Gson            gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetadataBackendRegistry_FactoryTypeAdapter(Gson gson, b nameIndex, d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }

    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null factory becomes JSON null and comes back from read as null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        MetadataBackendRegistry_Factory metadataBackendRegistry_Factory = (MetadataBackendRegistry_Factory)object;

        Gson                         gson       = this.gson;
        d                            nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Field names are written as numeric name indices.
        if ((Object) metadataBackendRegistry_Factory != metadataBackendRegistry_Factory.applicationContextProvider)
        {
            // Omitted only when the field is the same reference as the enclosing factory; a null
            // Provider is still written under 1770.
            nameWriter.a(jsonWriter, 1770);

            // The token subclass fixes the type argument Provider<Context>, which erasure removes
            // from the field's declared type.
            MetadataBackendRegistry_FactoryapplicationContextProviderTypeToken token = new MetadataBackendRegistry_FactoryapplicationContextProviderTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, metadataBackendRegistry_Factory.applicationContextProvider);


            Provider field = metadataBackendRegistry_Factory.applicationContextProvider;

            adapter.write(jsonWriter, field);
        }
        if ((Object) metadataBackendRegistry_Factory != metadataBackendRegistry_Factory.creationContextFactoryProvider)
        {
            // The key 4202 belongs to creationContextFactoryProvider, and its token fixes the
            // Provider's type argument as CreationContextFactory.
            nameWriter.a(jsonWriter, 4202);

            MetadataBackendRegistry_FactorycreationContextFactoryProviderTypeToken token = new MetadataBackendRegistry_FactorycreationContextFactoryProviderTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, metadataBackendRegistry_Factory.creationContextFactoryProvider);


            Provider field = metadataBackendRegistry_Factory.creationContextFactoryProvider;

            adapter.write(jsonWriter, field);
        }

        jsonWriter.endObject();
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null returns null without constructing a factory; skipValue consumes the token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // A field whose key is missing from the input keeps the value this no-argument constructor
        // gives it.
        MetadataBackendRegistry_Factory metadataBackendRegistry_Factory = new MetadataBackendRegistry_Factory();

        Gson                  gson      = this.gson;
        b                     nameIndex = this.nameIndex;

        jsonReader.beginObject();

        // Read the object fields.
        while (jsonReader.hasNext())
        {
            // Members may come in any order, and a repeated key overwrites the earlier value.
            switch (nameIndex.a(jsonReader))
            {
                case 1770:
                {
                    // An explicit JSON null is consumed with nextNull and leaves the field null,
                    // without creating a token or fetching an adapter.
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        MetadataBackendRegistry_FactoryapplicationContextProviderTypeToken token = new MetadataBackendRegistry_FactoryapplicationContextProviderTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        Provider field = (Provider)adapter.read(jsonReader);

                        metadataBackendRegistry_Factory.applicationContextProvider = field;
                    }
                    else
                    {
                        metadataBackendRegistry_Factory.applicationContextProvider = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 4202:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        MetadataBackendRegistry_FactorycreationContextFactoryProviderTypeToken token = new MetadataBackendRegistry_FactorycreationContextFactoryProviderTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        Provider field = (Provider)adapter.read(jsonReader);

                        metadataBackendRegistry_Factory.creationContextFactoryProvider = field;
                    }
                    else
                    {
                        metadataBackendRegistry_Factory.creationContextFactoryProvider = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                // Any other integer has its whole value skipped, so extra members are ignored.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }

            }
        }

        // Runs once hasNext is false and consumes this object's closing brace.
        jsonReader.endObject();

        return metadataBackendRegistry_Factory;
    }
}
