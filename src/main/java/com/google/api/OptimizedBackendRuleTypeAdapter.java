/*
 * Converts BackendRule messages to and from JSON objects for Gson, field by field. write first
 * emits authenticationCase_ and the authentication_ value, then selector_, address_, the three
 * deadlines, pathTranslation_ and protocol_. Each is preceded by a nameWriter.a call with a fixed
 * int id, and finally the message adds its own entries. read matches the id that nameIndex.a
 * returns for each entry against those same ids and converts the value to the field's type:
 * strings also accept booleans, ints go through nextInt, deadlines through Gson's Double adapter
 * and authentication_ through Gson's Object adapter. Listed ids are discarded and all others go to
 * the message's fromJsonField$2351.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedBackendRuleTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBackendRuleTypeAdapter(Gson gson, b nameIndex, d nameWriter)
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
            // Null becomes JSON null, so the cast below only runs for a real value.
            jsonWriter.nullValue();
            return;
        }

        BackendRule object = (BackendRule)value;
        Gson                 gson       = this.gson;
        d                    nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        nameWriter.a(jsonWriter, 2077);
        // authenticationCase_ is written as a JSON number on every call, ahead of the
        // authentication_ value.
        int num = object.authenticationCase_;
        jsonWriter.value(Integer.valueOf(num));
        if (object != object.authentication_)
        {
            nameWriter.a(jsonWriter, 3715);
            // The value is written through the adapter a_2.a returns for Object.class and the
            // value itself, while read uses Gson's plain Object adapter.
            Class<Object> typeToken = Object.class;
            Object target = object.authentication_;
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        if ((Object)object != object.selector_)
        {
            nameWriter.a(jsonWriter, 2815);
            String string = object.selector_;
            jsonWriter.value(string);
        }
        if ((Object)object != object.address_)
        {
            nameWriter.a(jsonWriter, 3380);
            String string = object.address_;
            jsonWriter.value(string);
        }
        // The three deadlines are written on every call, each through the adapter a_2.a returns
        // for Double.TYPE and the value, under ids 3069, 2036 and 1179 in that order.
        nameWriter.a(jsonWriter, 3069);
        Class<Double> typeToken = Double.TYPE;
        Double target = object.deadline_;
        a_2.a(gson, typeToken, target).write(jsonWriter, target);
        nameWriter.a(jsonWriter, 2036);
        Class<Double> typeToken2 = Double.TYPE;
        Double target2 = object.minDeadline_;
        a_2.a(gson, typeToken2, target2).write(jsonWriter, target2);
        nameWriter.a(jsonWriter, 1179);
        Class<Double> typeToken3 = Double.TYPE;
        Double target3 = object.operationDeadline_;
        a_2.a(gson, typeToken3, target3).write(jsonWriter, target3);
        nameWriter.a(jsonWriter, 3606);
        int num2 = object.pathTranslation_;
        jsonWriter.value(Integer.valueOf(num2));
        if ((Object)object != object.protocol_)
        {
            nameWriter.a(jsonWriter, 3854);
            String string = object.protocol_;
            jsonWriter.value(string);
        }
        // The message appends its own entries here while the object is still open, which is why
        // endObject comes after this call.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // A top-level JSON null yields null instead of a BackendRule, and skipValue consumes
            // the token.
            jsonReader.skipValue();
            return null;
        }

        BackendRule object = new BackendRule();
        Gson gson      = this.gson;
        b    nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // The switch below is keyed on this id, and the same numbers mark the fields in write,
            // such as 3380 for address_.
            int nameld = nameIndex.a(jsonReader);

            while (true)
            {
                // Peek does not advance the reader, so each case must still consume the value, or
                // the next round would try to read it as a name.
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case   1179:
                        if (notNull)
                        {
                            // Gson's Double adapter accepts a number or a numeric string, so 2.5
                            // and "2.5" both give 2.5.
                            object.operationDeadline_ = (Double)gson.getAdapter(Double.class).read(jsonReader);
                        }
                        else
                        {
                            // Unlike the string and object fields, a null deadline does not clear
                            // the field; nextNull only consumes the token.
                            jsonReader.nextNull();
                        }
                        break;

                    case   2036:
                        if (notNull)
                        {
                            object.minDeadline_ = (Double)gson.getAdapter(Double.class).read(jsonReader);
                        }
                        else
                        {
                            jsonReader.nextNull();
                        }
                        break;

                    case   2077:
                        if (notNull)
                        {
                            try
                            {
                                // nextInt accepts a whole number or a string holding one, such as
                                // 3 or "3". A value like 1.5 raises NumberFormatException, which
                                // is rethrown as Gson's JsonSyntaxException so callers see a
                                // single syntax error type.
                                object.authenticationCase_ = jsonReader.nextInt();
                            }
                            catch (final NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            // A null leaves authenticationCase_ unchanged and only consumes the
                            // token.
                            jsonReader.nextNull();
                        }
                        break;

                    case    949:
                    case   1917:
                    case   2123:
                    case   2567:
                    case   2747:
                    case   3575:
                    case   4263:
                    case   4417:
                    case   4460:
                    case   4518:
                    case   4652:
                        // Skips the value of the entry.
                        jsonReader.skipValue();
                        break;

                    case   2815:
                        if (notNull)
                        {
                            // A boolean token is stored as its text, so false becomes "false".
                            // Other tokens go through nextString, which turns a number such as
                            // 8080 into "8080".
                            object.selector_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                           Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.selector_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   3069:
                        if (notNull)
                        {
                            object.deadline_ = (Double)gson.getAdapter(Double.class).read(jsonReader);
                        }
                        else
                        {
                            jsonReader.nextNull();
                        }
                        break;

                    case   3380:
                        if (notNull)
                        {
                            object.address_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                          Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.address_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   3606:
                        if (notNull)
                        {
                            try
                            {
                                // As with authenticationCase_, a non-integral value such as 2.5
                                // ends up as a JsonSyntaxException.
                                object.pathTranslation_ = jsonReader.nextInt();
                            }
                            catch (final NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            jsonReader.nextNull();
                        }
                        break;

                    case   3715:
                        if (notNull)
                        {
                            // Gson's Object adapter builds plain values, so a JSON object arrives
                            // as a map and an array as a list, not as a typed message.
                            object.authentication_ = (Object)gson.getAdapter(Object.class).read(jsonReader);
                        }
                        else
                        {
                            // An explicit null clears authentication_; authenticationCase_ is read
                            // from its own entry and is not touched here.
                            object.authentication_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   3854:
                        if (notNull)
                        {
                            object.protocol_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                           Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.protocol_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    default:
                        // Ids not matched above are passed to the message together with the
                        // reader, which sits at that entry's value.
                        object.fromJsonField$2351(gson, jsonReader, nameld);
                        break;
                }
                break;
            }
        }

        // Closes the object once hasNext reports no more entries.
        jsonReader.endObject();

        return object;
    }
}
