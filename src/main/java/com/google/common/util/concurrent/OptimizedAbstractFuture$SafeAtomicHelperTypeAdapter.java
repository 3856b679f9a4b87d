/*
 * Converts AbstractFuture.SafeAtomicHelper objects, which hold five AtomicReferenceFieldUpdater
 * fields, to and from JSON objects. write emits each field after passing its int key to
 * fieldWriter.a. read dispatches on the int key from fieldReader.a back to the same field: 3624
 * waiterThreadUpdater, 2488 waiterNextUpdater, 3707 waitersUpdater, 1389 listenersUpdater and 2546
 * valueUpdater. Each field's adapter is found with a TypeToken object made for that field instead
 * of the raw updater class.
 */
package com.google.common.util.concurrent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAbstractFuture$SafeAtomicHelperTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * These three are set once by the constructor and shared by every call to write and read on
     * this adapter.
     */
    private Gson gson;
    private b fieldReader;
    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAbstractFuture$SafeAtomicHelperTypeAdapter(Gson gson,
                                                               b fieldReader,
                                                               d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        // A null helper becomes a JSON null, not an empty object.
        if (obj == null)
        {
            jsonWriter.nullValue();
            return;
        }

        AbstractFuture.SafeAtomicHelper value =
            (AbstractFuture.SafeAtomicHelper)obj;

        /**
         * Write the fields of the object to the output stream.
         */
        Gson       gson        = this.gson;
        d fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        
        // A field is left out only when it is the helper object itself. An updater that is null
        // still passes this test and is written.
        if ((Object)value != value.waiterThreadUpdater)
        {
            // 3624 must equal the case that read assigns to waiterThreadUpdater. The same pairing
            // must hold for each of the four keys below.
            fieldWriter.a(jsonWriter, 3624);

            // A new token instance is created on every call and passed to a_2.a together with the
            // value. The returned object then writes that value.
            a_2.a(gson, new AbstractFuture$SafeAtomicHelperwaiterThreadUpdaterTypeToken(), value.waiterThreadUpdater).write(jsonWriter, value.waiterThreadUpdater);
        }
        if ((Object)value != value.waiterNextUpdater)
        {
            fieldWriter.a(jsonWriter, 2488);

            a_2.a(gson, new AbstractFuture$SafeAtomicHelperwaiterNextUpdaterTypeToken(), value.waiterNextUpdater).write(jsonWriter, value.waiterNextUpdater);
        }
        if ((Object)value != value.waitersUpdater)
        {
            fieldWriter.a(jsonWriter, 3707);

            a_2.a(gson, new AbstractFuture$SafeAtomicHelperwaitersUpdaterTypeToken(), value.waitersUpdater).write(jsonWriter, value.waitersUpdater);
        }
        if ((Object)value != value.listenersUpdater)
        {
            fieldWriter.a(jsonWriter, 1389);

            a_2.a(gson, new AbstractFuture$SafeAtomicHelperlistenersUpdaterTypeToken(), value.listenersUpdater).write(jsonWriter, value.listenersUpdater);
        }
        if ((Object)value != value.valueUpdater)
        {
            fieldWriter.a(jsonWriter, 2546);

            a_2.a(gson, new AbstractFuture$SafeAtomicHelpervalueUpdaterTypeToken(), value.valueUpdater).write(jsonWriter, value.valueUpdater);
        }
        
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null is consumed before returning null, so the enclosing read stays aligned with
        // the stream.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Any updater that is missing from the input keeps what the no-argument constructor gave
        // it.
        AbstractFuture.SafeAtomicHelper obj =
            new AbstractFuture.SafeAtomicHelper();

        /**
         * Read the fields of the object from the input stream.
         */
        Gson            gson        = this.gson;
        b fieldReader = this.fieldReader;
        boolean         hasValue;

        jsonReader.beginObject();

        // The loop has to drain every member, because endObject throws if any member is left
        // unread.
        while (jsonReader.hasNext())
        {
            // Cases are ordered by key, not by field, so the order of members in the input does
            // not matter. If a key repeats, the later value replaces the earlier one.
            switch (fieldReader.a(jsonReader))
            {
                case 1389:
                    // An explicit null sets the field to null and is consumed with nextNull, so
                    // the next pass of the loop starts on a name.
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        // Reading uses Gson's adapter for the field's token. Write picked its
                        // adapter through a_2.a, which also gets the runtime value.
                        obj.listenersUpdater = (AtomicReferenceFieldUpdater)gson.getAdapter(new AbstractFuture$SafeAtomicHelperlistenersUpdaterTypeToken()).read(jsonReader);
                        break;
                    }

                    obj.listenersUpdater = null;
                    jsonReader.nextNull();
                    break;

                case 2488:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        obj.waiterNextUpdater = (AtomicReferenceFieldUpdater)gson.getAdapter(new AbstractFuture$SafeAtomicHelperwaiterNextUpdaterTypeToken()).read(jsonReader);
                        break;
                    }

                    obj.waiterNextUpdater = null;
                    jsonReader.nextNull();
                    break;

                case 2546:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        obj.valueUpdater = (AtomicReferenceFieldUpdater)gson.getAdapter(new AbstractFuture$SafeAtomicHelpervalueUpdaterTypeToken()).read(jsonReader);
                        break;
                    }

                    obj.valueUpdater = null;
                    jsonReader.nextNull();
                    break;

                case 3624:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        obj.waiterThreadUpdater = (AtomicReferenceFieldUpdater)gson.getAdapter(new AbstractFuture$SafeAtomicHelperwaiterThreadUpdaterTypeToken()).read(jsonReader);
                        break;
                    }

                    obj.waiterThreadUpdater = null;
                    jsonReader.nextNull();
                    break;

                case 3707:
                    if (hasValue = jsonReader.peek() != JsonToken.NULL)
                    {
                        obj.waitersUpdater = (AtomicReferenceFieldUpdater)gson.getAdapter(new AbstractFuture$SafeAtomicHelperwaitersUpdaterTypeToken()).read(jsonReader);
                        break;
                    }

                    obj.waitersUpdater = null;
                    jsonReader.nextNull();
                    break;


                // Keys that match no case have their values skipped whole, nested content
                // included, so unknown members are tolerated.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();

        return obj;
    }
}
