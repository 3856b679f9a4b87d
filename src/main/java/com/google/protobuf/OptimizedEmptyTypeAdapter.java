/*
 * Converts a protobuf Empty to and from a JSON object; this adapter itself writes no entries for
 * it. write puts only what the message's toJsonBody$2351 adds between the braces. read skips ids
 * 4263 and 4417 and hands every other id to the message's fromJsonField$2351, returning a new
 * Empty for any non-null object.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedEmptyTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Passed to the message's JSON body methods; this adapter looks up no adapters of its own.
     */
    private Gson gson;

    /**
     * Its a(in) result decides whether an entry is skipped or delegated.
     */
    private b  fieldIdReader;
    /**
     * Handed to toJsonBody$2351; write itself names no fields.
     */
    private d  fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedEmptyTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
            return;
        }

        // The cast checks that value is an Empty; anything else throws ClassCastException before
        // any output is written.
        GeneratedMessageLite generatedMessage =
            (Empty)value;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        generatedMessage.toJsonBody$2351(gson, out, fieldNameWriter);

        out.endObject();
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        GeneratedMessageLite<Empty, Empty.Builder> generatedMessage =
            new Empty();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        in.beginObject();

        while (in.hasNext())
        {
            // Read the field id.
            int fieldId = fieldIdReader.a(in);

            // The peeked token is not used: no case here reads a value itself, so no null test is
            // needed.
            in.peek();

            // What field id is it?
            switch (fieldId)
            {
                case 4263:
                case 4417:
                    // These field ids are not read: their values are skipped.
                    in.skipValue();
                    break;
                default:
                    generatedMessage.fromJsonField$2351(gson, in, fieldId);
                    break;
            }
        }

        in.endObject();

        // An empty JSON object {} yields a new Empty with nothing changed.
        return generatedMessage;
    }
}
