/*
 * Converts MetadataBackendRegistry objects to and from JSON for Gson, covering
 * backendFactoryProvider, creationContextFactory and the backends map. The two nested objects are
 * handled by asking Gson for adapters by their classes,
 * MetadataBackendRegistry.BackendFactoryProvider and CreationContextFactory, and the map by a
 * MetadataBackendRegistrybackendsTypeToken, which captures Map<String, TransportBackend>. write
 * emits the fields in a fixed order under keys 2557, 2315 and 2870, and read's switch on the
 * integer from nameIndex expects those same keys in any order. Each read builds a new registry and
 * fills only the keys it finds.
 */
package com.google.android.datatransport.runtime.backends;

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
 * Extends the raw TypeAdapter, so write casts its Object argument to MetadataBackendRegistry; any
 * other non-null type throws ClassCastException.
 */
public class OptimizedMetadataBackendRegistryTypeAdapter extends TypeAdapter
        implements   f
{
    private b               nameIndex;
    private d               nameWriter;
    private Gson            gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMetadataBackendRegistryTypeAdapter(Gson gson, b nameIndex, d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }

    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null registry becomes JSON null and read returns null for it.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        MetadataBackendRegistry metadataBackendRegistry = (MetadataBackendRegistry)object;

        Gson                         gson       = this.gson;
        d                            nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Field names are written as numeric name indices.
        if ((Object) metadataBackendRegistry != metadataBackendRegistry.backendFactoryProvider)
        {
            // The field is left out only when it is the same reference as the registry; a null
            // backendFactoryProvider still gets key 2557 and is handed on to the adapter.
            nameWriter.a(jsonWriter, 2557);

            // Write selects the adapter from the declared nested class together with the current
            // value, while read uses gson.getAdapter with the declared class only.
            TypeAdapter adapter =
            a_2.a(gson, MetadataBackendRegistry.BackendFactoryProvider.class,
            metadataBackendRegistry.backendFactoryProvider);


            MetadataBackendRegistry.BackendFactoryProvider field = metadataBackendRegistry.backendFactoryProvider;

            adapter.write(jsonWriter, field);
        }
        if ((Object) metadataBackendRegistry != metadataBackendRegistry.creationContextFactory)
        {
            nameWriter.a(jsonWriter, 2315);

            TypeAdapter adapter =
            a_2.a(gson, CreationContextFactory.class,
            metadataBackendRegistry.creationContextFactory);


            CreationContextFactory field = metadataBackendRegistry.creationContextFactory;

            adapter.write(jsonWriter, field);
        }
        if ((Object) metadataBackendRegistry != metadataBackendRegistry.backends)
        {
            // The order of the three blocks fixes the output key order: 2557, 2315, then 2870.
            nameWriter.a(jsonWriter, 2870);

            // The token carries Map<String, TransportBackend>, so Gson gets the key and value
            // types that the erased field type Map lacks.
            MetadataBackendRegistrybackendsTypeToken token = new MetadataBackendRegistrybackendsTypeToken();
            TypeAdapter adapter = a_2.a(gson, token, metadataBackendRegistry.backends);


            Map field = metadataBackendRegistry.backends;

            adapter.write(jsonWriter, field);
        }

        jsonWriter.endObject();
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        // JSON null yields null and skipValue consumes the token, so no registry is constructed.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Fields whose keys never appear keep the values left by this no-argument constructor.
        MetadataBackendRegistry metadataBackendRegistry = new MetadataBackendRegistry();

        Gson                  gson      = this.gson;
        b                     nameIndex = this.nameIndex;

        jsonReader.beginObject();

        // Read the object fields.
        while (jsonReader.hasNext())
        {
            // Keys may arrive in any order; a repeated key simply reassigns the field, so its last
            // value is the one kept.
            switch (nameIndex.a(jsonReader))
            {
                case 2557:
                {
                    // An explicit null is consumed with nextNull and stored as null instead of
                    // being read as a nested object.
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        TypeAdapter adapter =
                        gson.getAdapter(MetadataBackendRegistry.BackendFactoryProvider.class);


                        MetadataBackendRegistry.BackendFactoryProvider field = (MetadataBackendRegistry.BackendFactoryProvider)adapter.read(jsonReader);

                        metadataBackendRegistry.backendFactoryProvider = field;
                    }
                    else
                    {
                        metadataBackendRegistry.backendFactoryProvider = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 2315:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        TypeAdapter adapter =
                        gson.getAdapter(CreationContextFactory.class);


                        CreationContextFactory field = (CreationContextFactory)adapter.read(jsonReader);

                        metadataBackendRegistry.creationContextFactory = field;
                    }
                    else
                    {
                        metadataBackendRegistry.creationContextFactory = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 2870:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        // A new token is built for every read of this key, matching the one used
                        // in write, so the map is rebuilt with String keys and TransportBackend
                        // values.
                        MetadataBackendRegistrybackendsTypeToken token = new MetadataBackendRegistrybackendsTypeToken();
                        TypeAdapter adapter =
                        gson.getAdapter(token);


                        Map field = (Map)adapter.read(jsonReader);

                        metadataBackendRegistry.backends = field;
                    }
                    else
                    {
                        metadataBackendRegistry.backends = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                // Unknown integers have their full value skipped, including nested structures, so
                // parsing continues.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }

            }
        }

        // Runs only after hasNext is false and consumes the registry's closing brace.
        jsonReader.endObject();

        return metadataBackendRegistry;
    }
}
