/*
 * Converts AbstractFuture.Listener objects to and from JSON objects with Gson's streaming API.
 * write emits task, executor and next, each after a call to fieldWriter.a with an int key. read
 * switches on the int key that fieldReader.a returns and fills the matching field. The keys pair
 * up across both methods: 3385 for task, 164 for executor and 1621 for next. Changing a key on one
 * side only stops that field from round-tripping.
 */
package com.google.common.util.concurrent;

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

public class OptimizedAbstractFuture$ListenerTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b fieldReader;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAbstractFuture$ListenerTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        AbstractFuture.Listener value =
            (AbstractFuture.Listener)obj;

        /**
         * Write the fields of the object to the output stream.
         */
        Gson       gson        = this.gson;
        d fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        
        // A field is left out only when it is the same reference as the listener itself. A field
        // holding null still passes this test and is written.
        if ((Object)value != value.task)
        {
            fieldWriter.a(jsonWriter, 3385);

            a_2.a(gson, java.lang.Runnable.class, value.task).write(jsonWriter, value.task);
        }
        if ((Object)value != value.executor)
        {
            fieldWriter.a(jsonWriter, 164);

            a_2.a(gson, Executor.class, value.executor).write(jsonWriter, value.executor);
        }
        if (value != value.next)
        {
            fieldWriter.a(jsonWriter, 1621);

            a_2.a(gson, AbstractFuture.Listener.class, value.next).write(jsonWriter, value.next);
        }
        
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null is consumed, not just detected, so the caller's reader is left at the
        // following token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Fields that are absent from the input keep whatever the no-argument constructor leaves
        // in them.
        AbstractFuture.Listener obj =
            new AbstractFuture.Listener();

        /**
         * Read the fields of the object from the input stream.
         */
        Gson            gson        = this.gson;
        b fieldReader = this.fieldReader;
        boolean         hasValue;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // If a key appears twice in the input, the later value overwrites the earlier one.
            switch (fieldReader.a(jsonReader))
            {
                case 164:
                    // An explicit null has to be consumed with nextNull before the loop calls
                    // hasNext again. Otherwise the reader would still be sitting on the null
                    // token.
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        // Reading looks up the adapter for the declared Executor type. Write
                        // instead chose its adapter through a_2.a, which also gets the runtime
                        // value.
                        obj.executor = (Executor)gson.getAdapter(Executor.class).read(jsonReader);
                        break;
                    }

                    obj.executor = null;
                    jsonReader.nextNull();
                    break;

                case 1621:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        // next holds another Listener, so each link of a chain is read as one more
                        // nested object, and a long chain means deep nesting.
                        obj.next = (AbstractFuture.Listener)gson.getAdapter(AbstractFuture.Listener.class).read(jsonReader);
                        break;
                    }

                    obj.next = null;
                    jsonReader.nextNull();
                    break;

                case 3385:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        obj.task = (java.lang.Runnable)gson.getAdapter(java.lang.Runnable.class).read(jsonReader);
                        break;
                    }

                    obj.task = null;
                    jsonReader.nextNull();
                    break;

                // Any other key has its whole value skipped, so extra members in the input are
                // ignored rather than failing the read.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return obj;
    }
}
