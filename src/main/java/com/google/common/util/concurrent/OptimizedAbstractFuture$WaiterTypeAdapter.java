/*
 * Converts AbstractFuture.Waiter nodes to and from JSON objects. write emits thread under key 877
 * and next under key 1621 through fieldWriter.a. read maps the same keys from fieldReader.a back
 * to those fields. next holds another Waiter, so a linked list of waiters is carried as nested
 * objects, one per node.
 */
package com.google.common.util.concurrent;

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

public class OptimizedAbstractFuture$WaiterTypeAdapter
extends TypeAdapter
implements f
{
    private Gson gson;
    private b fieldReader;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAbstractFuture$WaiterTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        // A null waiter becomes a JSON null.
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        AbstractFuture.Waiter value =
            (AbstractFuture.Waiter)obj;

        /**
         * Write the fields of the object to the output stream.
         */
        Gson       gson        = this.gson;
        d fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        
        // thread is left out only when it is the waiter object itself. A null thread still passes
        // this test and is written.
        if ((Object)value != value.thread)
        {
            fieldWriter.a(jsonWriter, 877);

            a_2.a(gson, Thread.class, value.thread).write(jsonWriter, value.thread);
        }
        // A waiter whose next points to itself does not get itself written as its own nested
        // value.
        if (value != value.next)
        {
            fieldWriter.a(jsonWriter, 1621);

            a_2.a(gson, AbstractFuture.Waiter.class, value.next).write(jsonWriter, value.next);
        }
        
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The null token is consumed so that the reader is left at the following token.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Fields that are absent from the input keep the values this constructor gives them.
        AbstractFuture.Waiter obj =
            new AbstractFuture.Waiter((byte)0);

        /**
         * Read the fields of the object from the input stream.
         */
        Gson            gson        = this.gson;
        b fieldReader = this.fieldReader;
        boolean         hasValue;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // If a key appears twice, the later value overwrites the earlier one.
            switch (fieldReader.a(jsonReader))
            {
                case 877:
                    // An explicit null sets thread to null and has to be consumed with nextNull
                    // before hasNext is called again.
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        obj.thread = (Thread)gson.getAdapter(Thread.class).read(jsonReader);
                        break;
                    }

                    obj.thread = null;
                    jsonReader.nextNull();
                    break;

                case 1621:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        // Each further node of the list adds one level of nested reading through
                        // the Waiter adapter.
                        obj.next = (AbstractFuture.Waiter)gson.getAdapter(AbstractFuture.Waiter.class).read(jsonReader);
                        break;
                    }

                    obj.next = null;
                    jsonReader.nextNull();
                    break;

                // Unmatched keys have their values skipped, so extra members do not make the read
                // fail.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return obj;
    }
}
