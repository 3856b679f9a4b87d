/*
 * Holds a query together with its target id and view, and converts itself to and from a JSON
 * object whose keys are integers rather than names. Reading goes through fromJson, which loops
 * over the entries, gets an integer key for each from the reader helper and passes it to
 * fromJsonField. Writing goes through toJson, which wraps toJsonBody in an object. Nested Query
 * and View values are handled by Gson adapters for those classes.
 */
package com.google.firebase.firestore.core;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;

public final class QueryView
{
    private Query query;
    /**
     * Stays 0 if the input has no targetId key or holds null for it.
     */
    private int   targetId;
    private View  view;


    QueryView(Query query, int targetId, View view)
    {
        this.query    = query;
        this.targetId = targetId;
        this.view     = view;
    }


    public final Query getQuery()
    {
        return query;
    }


    public final int getTargetId()
    {
        return targetId;
    }


    public final View getView()
    {
        return view;
    }


    /**
     * Used when deserialising; every field keeps its default until fromJson assigns it.
     */
    public QueryView(){}


    public final void fromJson(Gson gson, JsonReader reader, b jsonEntryReader)
                        throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            int key = jsonEntryReader.a(reader);
            // Every branch of fromJsonField consumes the entry's value, so each pass of the loop
            // moves exactly one entry forward.
            fromJsonField(gson, reader, key);
        }
        reader.endObject();
    }


    // Field keys: 4824 = query, 4911 = targetId, 4195 = view.
    protected final void fromJsonField(
        Gson       gson,
        JsonReader reader,
        int        key)
        throws IOException
    {
        // Peeked once before the switch so that each case can choose between reading a value and
        // consuming an explicit null.
        boolean valuePresent = reader.peek() != JsonToken.NULL;
        switch (key)
        {
            case 4824:
            {
                if (valuePresent)
                    query = gson.getAdapter(Query.class).read(reader);
                else
                {
                    query = null;
                    reader.nextNull();
                }
                break;
            }
            case 4911:
            {
                if (valuePresent)
                {
                    try
                    {
                        targetId = reader.nextInt();
                    }
                    catch (NumberFormatException e)
                    {
                        // A value such as 3.5 or 2147483648 does not fit in an int, so nextInt
                        // throws NumberFormatException, which is rethrown as Gson's
                        // JsonSyntaxException.
                        throw new JsonSyntaxException(e);
                    }
                }
                else
                    reader.nextNull();
                break;
            }
            case 4195:
            {
                if (valuePresent)
                    view = gson.getAdapter(View.class).read(reader);
                else
                {
                    view = null;
                    reader.nextNull();
                }
                break;
            }
            default:
            {
                // Unknown keys have their whole value skipped, so extra entries in the input are
                // ignored.
                reader.skipValue();
                break;
            }
        }
    }


    public final void toJson(Gson       gson,
                             JsonWriter writer,
                             d          jsonEntryWriter)
                             throws IOException
    {
        writer.beginObject();
        toJsonBody(gson, writer, jsonEntryWriter);
        writer.endObject();
    }


    protected final void toJsonBody(Gson       gson,
                                    JsonWriter writer,
                                    d          jsonEntryWriter)
                                    throws IOException
    {
        // Reference fields that point back to this object are not written.
        if ((Object)this != query)
        {
            jsonEntryWriter.a(writer, 4824);
            a_2.a(gson, Query.class, query).write(writer, query);
        }
        jsonEntryWriter.a(writer, 4911);
        // targetId is always written, even when it is 0.
        writer.value(Integer.valueOf(targetId));
        if ((Object)this != view)
        {
            jsonEntryWriter.a(writer, 4195);
            a_2.a(gson, View.class, view).write(writer, view);
        }
    }
}
