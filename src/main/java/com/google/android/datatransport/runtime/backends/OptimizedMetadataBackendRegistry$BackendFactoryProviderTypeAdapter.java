/*
 * Converts MetadataBackendRegistry.BackendFactoryProvider objects to and from JSON for Gson,
 * covering applicationContext and the backendProviders map. write tags each field with an integer
 * key through the nameWriter, and read dispatches on the integer from nameIndex, using 3317 for
 * applicationContext and 2262 for backendProviders on both sides. The Context value goes through
 * Gson's adapter for Context.class, while the Map is described to Gson through a
 * MetadataBackendRegistry$BackendFactoryProviderbackendProvidersTypeToken instance instead of
 * Map.class. Key 3317 is also the key the CreationContextFactory adapter uses for its own
 * applicationContext.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Extends the raw TypeAdapter, so write must receive a BackendFactoryProvider or null, or the cast
 * throws ClassCastException.
 */
public class OptimizedMetadataBackendRegistry$BackendFactoryProviderTypeAdapter extends TypeAdapter
        implements   f
{
    private b               nameIndex;
    private d               nameWriter;
    private Gson            gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetadataBackendRegistry$BackendFactoryProviderTypeAdapter(Gson gson,
                                                                              b nameIndex,
                                                                              d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }

    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null object is written as JSON null, and read maps JSON null back to null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        MetadataBackendRegistry.BackendFactoryProvider backendFactoryProvider = (MetadataBackendRegistry.BackendFactoryProvider)object;

        Gson                         gson       = this.gson;
        d                            nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Field names are written as numeric name indices.
        if ((Object) backendFactoryProvider != backendFactoryProvider.applicationContext)
        {
            // Skipped only when the field is the same reference as the enclosing object; a null
            // applicationContext is still written under 3317.
            nameWriter.a(jsonWriter, 3317);

            TypeAdapter adapter =
            a_2.a(gson, Context.class,
            backendFactoryProvider.applicationContext);


            Context field = backendFactoryProvider.applicationContext;

            adapter.write(jsonWriter, field);
        }
        if ((Object) backendFactoryProvider != backendFactoryProvider.backendProviders)
        {
            nameWriter.a(jsonWriter, 2262);

            // The map's type reaches Gson through a newly created token object on every call, here
            // and in read, rather than through the raw Map class.
            MetadataBackendRegistry$BackendFactoryProviderbackendProvidersTypeToken token = new MetadataBackendRegistry$BackendFactoryProviderbackendProvidersTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, backendFactoryProvider.backendProviders);


            Map field = backendFactoryProvider.backendProviders;

            adapter.write(jsonWriter, field);
        }

        jsonWriter.endObject();
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Members absent from the input leave the fields as this no-argument constructor sets
        // them.
        MetadataBackendRegistry.BackendFactoryProvider backendFactoryProvider = new MetadataBackendRegistry.BackendFactoryProvider();

        Gson                  gson      = this.gson;
        b                     nameIndex = this.nameIndex;

        jsonReader.beginObject();

        // Read the object fields.
        while (jsonReader.hasNext())
        {
            // Order of members does not matter, and if a key repeats, the later assignment
            // replaces the earlier value.
            switch (nameIndex.a(jsonReader))
            {
                case 3317:
                {
                    // An explicit null is consumed with nextNull and stored as null, without
                    // asking Gson for an adapter.
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        TypeAdapter adapter =
                        gson.getAdapter(Context.class);


                        Context field = (Context)adapter.read(jsonReader);

                        backendFactoryProvider.applicationContext = field;
                    }
                    else
                    {
                        backendFactoryProvider.applicationContext = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 2262:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        MetadataBackendRegistry$BackendFactoryProviderbackendProvidersTypeToken token = new MetadataBackendRegistry$BackendFactoryProviderbackendProvidersTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        // The field is replaced by whatever map the token's adapter builds, not
                        // merged into any map already present.
                        Map field = (Map)adapter.read(jsonReader);

                        backendFactoryProvider.backendProviders = field;
                    }
                    else
                    {
                        backendFactoryProvider.backendProviders = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                // Unmatched integers have their whole value skipped, so unknown members are
                // ignored.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }

            }
        }

        jsonReader.endObject();

        return backendFactoryProvider;
    }
}
