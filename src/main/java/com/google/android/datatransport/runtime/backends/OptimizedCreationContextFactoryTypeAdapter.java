/*
 * Converts CreationContextFactory objects to and from JSON objects for Gson, covering
 * applicationContext and the two Clock fields, wallClock and monotonicClock. write tags each field
 * with an integer key through the nameWriter before writing its value, and read switches on the
 * integer obtained from nameIndex to pick the field to fill. The two methods must therefore keep
 * the same key for the same field: 3317 for applicationContext, 4547 for wallClock and 3318 for
 * monotonicClock. Nested values are written and read through other Gson adapters selected by the
 * field's declared class, Context or Clock. The Gson instance and both name helpers are set once
 * in the constructor and shared by every call.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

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

/**
 * Extends the raw TypeAdapter, so write receives a plain Object and casts it; passing anything
 * other than a CreationContextFactory or null makes that cast throw ClassCastException.
 */
public class OptimizedCreationContextFactoryTypeAdapter extends TypeAdapter
        implements   f
{
    /**
     * Used only by read, where the int returned by its a method selects the switch case.
     */
    private b               nameIndex;
    /**
     * Used only by write, which hands it each field's integer key just before that field's value.
     */
    private d               nameWriter;
    private Gson            gson;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedCreationContextFactoryTypeAdapter(Gson gson, b nameIndex, d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }

    // Implementations for TypeAdapter.

    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null object is written as JSON null rather than as an empty object, and read turns
        // that null back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        CreationContextFactory creationContextFactory = (CreationContextFactory)object;

        Gson                         gson       = this.gson;
        d                            nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Field names are written as numeric name indices.
        if ((Object) creationContextFactory != creationContextFactory.applicationContext)
        {
            // A field is left out only when it refers to the enclosing object itself; a null field
            // still passes the test, so its key is written and the null value is handed on to the
            // adapter.
            nameWriter.a(jsonWriter, 3317);

            // Write looks the adapter up with the declared class Context plus the field's current
            // value, whereas read asks gson.getAdapter for the declared class alone.
            TypeAdapter adapter =
            a_2.a(gson, Context.class,
            creationContextFactory.applicationContext);


            Context field = creationContextFactory.applicationContext;

            adapter.write(jsonWriter, field);
        }
        // The block order fixes the key order in the output: 3317, then 4547, then 3318.
        if ((Object) creationContextFactory != creationContextFactory.wallClock)
        {
            nameWriter.a(jsonWriter, 4547);

            TypeAdapter adapter =
            a_2.a(gson, Clock.class,
            creationContextFactory.wallClock);


            Clock field = creationContextFactory.wallClock;

            adapter.write(jsonWriter, field);
        }
        // monotonicClock and wallClock share the declared type Clock, so only the keys 3318 and
        // 4547 tell them apart when read back.
        if ((Object) creationContextFactory != creationContextFactory.monotonicClock)
        {
            nameWriter.a(jsonWriter, 3318);

            TypeAdapter adapter =
            a_2.a(gson, Clock.class,
            creationContextFactory.monotonicClock);


            Clock field = creationContextFactory.monotonicClock;

            adapter.write(jsonWriter, field);
        }

        jsonWriter.endObject();
    }


    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null yields null without building an instance; skipValue consumes the null token
        // so the reader is positioned after it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Any field whose key never appears in the input keeps whatever the no-argument
        // constructor gave it, so a partial object reads back as a partly filled instance.
        CreationContextFactory creationContextFactory = new CreationContextFactory();

        Gson                  gson      = this.gson;
        b                     nameIndex = this.nameIndex;

        jsonReader.beginObject();

        // Read the object fields.
        while (jsonReader.hasNext())
        {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value; for
            // example, if 3317 appears twice, the second Context is the one kept.
            switch (nameIndex.a(jsonReader))
            {
                case 3317:
                {
                    // An explicit JSON null is consumed with nextNull and stored as null, without
                    // consulting the Context adapter.
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        TypeAdapter adapter =
                        gson.getAdapter(Context.class);


                        Context field = (Context)adapter.read(jsonReader);

                        creationContextFactory.applicationContext = field;
                    }
                    else
                    {
                        creationContextFactory.applicationContext = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 4547:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        TypeAdapter adapter =
                        gson.getAdapter(Clock.class);


                        Clock field = (Clock)adapter.read(jsonReader);

                        creationContextFactory.wallClock = field;
                    }
                    else
                    {
                        creationContextFactory.wallClock = null;
                        jsonReader.nextNull();
                    }

                    break;
                }
                case 3318:
                {
                    if (jsonReader.peek() != JsonToken.NULL)
                    {
                        TypeAdapter adapter =
                        gson.getAdapter(Clock.class);


                        Clock field = (Clock)adapter.read(jsonReader);

                        creationContextFactory.monotonicClock = field;
                    }
                    else
                    {
                        creationContextFactory.monotonicClock = null;
                        jsonReader.nextNull();
                    }

                    break;
                }

                // Any integer not matched above has its entire value skipped, nested arrays and
                // objects included, so unknown members do not stop the parse.
                default:
                {
                    jsonReader.skipValue();
                    break;
                }

            }
        }

        // Reached only after hasNext reports no more members, so this consumes the closing brace
        // and leaves the reader just past this object.
        jsonReader.endObject();

        return creationContextFactory;
    }
}
