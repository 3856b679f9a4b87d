/*
 * Converts ConfigChange messages to and from JSON objects for Gson. write emits element_,
 * oldValue_ and newValue_ as strings, changeType_ as a number and advices_ as a list, each after a
 * nameWriter.a call with its int id, and then lets the message append its own entries. read
 * matches the id that nameIndex.a returns for each entry against the same ids. It converts strings
 * leniently from booleans and numbers, the int through nextInt, and the list through a Gson
 * adapter for a type token object. Values under seven listed ids are discarded, and any other id
 * goes to the message's fromJsonField$2351.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedConfigChangeTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedConfigChangeTypeAdapter(Gson gson, b nameIndex, d nameWriter)
    {
        this.gson       = gson;
        this.nameIndex  = nameIndex;
        this.nameWriter = nameWriter;
    }


    // Implementation for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException
    {
        if (value == null)
        {
            // Null becomes JSON null, and no object is opened.
            jsonWriter.nullValue();
            return;
        }

        ConfigChange object = (ConfigChange)value;
        Gson             gson       = this.gson;
        d                nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        if ((Object)object != object.element_)
        {
            nameWriter.a(jsonWriter, 4946);
            String string = object.element_;
            jsonWriter.value(string);
        }
        if ((Object)object != object.oldValue_)
        {
            nameWriter.a(jsonWriter, 143);
            String string = object.oldValue_;
            jsonWriter.value(string);
        }
        if ((Object)object != object.newValue_)
        {
            nameWriter.a(jsonWriter, 4148);
            String string = object.newValue_;
            jsonWriter.value(string);
        }
        // changeType_ is written as a number on every call, so 2 becomes the JSON number 2.
        nameWriter.a(jsonWriter, 4762);
        int num = object.changeType_;
        jsonWriter.value(Integer.valueOf(num));
        if ((Object)object != object.advices_)
        {
            nameWriter.a(jsonWriter, 3913);
            ConfigChangeadvices_TypeToken typeToken = new ConfigChangeadvices_TypeToken();
            Internal.ProtobufList<Advice> target = object.advices_;
            // The list is written by the adapter a_2.a returns for the token and the list.
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // Runs before endObject so anything the message writes stays inside this object.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // A JSON null is consumed and null is returned instead of an empty ConfigChange.
            jsonReader.skipValue();
            return null;
        }

        ConfigChange object = new ConfigChange();
        Gson gson      = this.gson;
        b    nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // This id picks the case; for instance, 143 is the id write uses for oldValue_ and
            // 4946 the one for element_.
            int nameld = nameIndex.a(jsonReader);

            // Every case leaves after the switch.
            while (true)
            {
                // Peek only looks ahead, so each case has to consume the value or the next round
                // would read it as a name.
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case    143:
                        if (notNull)
                        {
                            // A boolean token is stored as text, so false becomes "false".
                            // nextString also returns numbers as text, so 10 becomes "10", and it
                            // throws on an object or array.
                            object.oldValue_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                           Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.oldValue_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   1356:
                    case   1439:
                    case   1539:
                    case   2619:
                    case   4126:
                    case   4263:
                    case   4417:
                        // Skips the value of the entry.
                        jsonReader.skipValue();
                        break;

                    case   3913:
                        if (notNull)
                        {
                            // The advices_ list adapter is fetched from Gson with a fresh token
                            // and reads the whole array.
                            object.advices_ = (Internal.ProtobufList<Advice>)gson.getAdapter(new ConfigChangeadvices_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            object.advices_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   4148:
                        if (notNull)
                        {
                            object.newValue_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                           Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.newValue_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   4762:
                        if (notNull)
                        {
                            try
                            {
                                // nextInt takes a whole number or a string holding one, such as 4
                                // or "4". A value of 1.5 raises NumberFormatException, which is
                                // rethrown as JsonSyntaxException.
                                object.changeType_ = jsonReader.nextInt();
                            }
                            catch (final NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            // A null changeType_ entry leaves the field unchanged, unlike the
                            // string fields, which are set to null.
                            jsonReader.nextNull();
                        }
                        break;

                    case   4946:
                        if (notNull)
                        {
                            object.element_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                          Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.element_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    default:
                        // Ids not listed, known or unknown, are handed to the message with the
                        // reader positioned at their value.
                        object.fromJsonField$2351(gson, jsonReader, nameld);
                        break;
                }
                break;
            }
        }

        // Closes the object once hasNext finds no more entries.
        jsonReader.endObject();

        return object;
    }
}
