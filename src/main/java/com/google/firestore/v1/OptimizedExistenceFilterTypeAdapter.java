/*
 * Converts an ExistenceFilter to and from a JSON object with Gson's streaming API. write always
 * emits both ints, targetId_ under 3811 and count_ under 4779, then calls the message's toJsonBody
 * before closing. read turns each member name into an int with fieldIndexer.a, reads the two ints
 * back by the same numbers, discards a fixed set of numbers and passes any other number to
 * fromJsonField.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedExistenceFilterTypeAdapter extends TypeAdapter
implements f
{
    private Gson     gson;
    private d nameWriter;
    private b fieldIndexer;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedExistenceFilterTypeAdapter(Gson gson, b fieldIndexer, d nameWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.nameWriter   = nameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter     jsonWriter,
                      Object value) throws IOException
    {
        // A null filter becomes a JSON null, which read maps back to null.
        if (value == null)
        {
            jsonWriter.nullValue();
            return;
        }

        ExistenceFilter existenceFilter = (ExistenceFilter)value;

        Gson    gson               = this.gson;
        d nameWriter = this.nameWriter;

        jsonWriter.beginObject();

        // Both ints are written with no condition, so a zero count still appears in the output,
        // for example 0 under 4779.
        nameWriter.a(jsonWriter, 3811);
        jsonWriter.value(Integer.valueOf(existenceFilter.targetId_));
        nameWriter.a(jsonWriter, 4779);
        jsonWriter.value(Integer.valueOf(existenceFilter.count_));

        // Called inside the open object, so its output joins targetId_ and count_.
        existenceFilter.toJsonBody(gson, jsonWriter, nameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Starts from a fresh filter; an absent or null member leaves its int at the constructor
        // value.
        ExistenceFilter existenceFilter = new ExistenceFilter();

        Gson    gson               = this.gson;
        b fieldIndexer = this.fieldIndexer;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // fieldIndexer.a is called once per member, and its int selects a case; each listed
            // case consumes that member's value.
            int fieldIndex = fieldIndexer.a(jsonReader);

            switch (fieldIndex)
            {
                case 3811:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        try
                        {
                            // nextInt also accepts a numeric string such as "12"; a value like 3.5
                            // or text throws NumberFormatException, rethrown as
                            // JsonSyntaxException.
                            existenceFilter.targetId_ =
                             jsonReader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null only consumes the token, so targetId_ keeps its prior value.
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 4779:
                {
                    boolean nextFieldValue =
                    jsonReader.peek() != JsonToken.NULL;
                    if (nextFieldValue)
                    {
                        try
                        {
                            existenceFilter.count_ =
                             jsonReader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // As with targetId_, a null count leaves count_ unchanged.
                        jsonReader.nextNull();
                    }

                    break;
                }

                case 4263:
                case 3050:
                case 4417:
                case 2022:
                {
                    // These numbers are read and discarded without touching the filter.
                    jsonReader.skipValue();

                    break;
                }

                default:
                {
                    // Unknown field value; read it generically.

                    existenceFilter.fromJsonField(gson, jsonReader, fieldIndex);
                    break;
                }
            }
        }

        // Reached only when hasNext is false, so every member has been consumed.
        jsonReader.endObject();

        return existenceFilter;
    }
}
