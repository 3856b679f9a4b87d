/*
 * Converts AuthenticationRule messages to and from JSON objects for Gson, handling each field
 * directly. write emits selector_, oauth_, allowWithoutCredential_ and requirements_ in that
 * order, each after a call to nameWriter.a with an int id, and then lets the message append its
 * remaining entries. read walks the object's entries and matches the int that nameIndex.a returns
 * for each one against the same ids write uses. It passes any id it does not list to the message
 * itself. Nested values go through adapters obtained from the shared Gson instance.
 */
package com.google.api;

import com.google.gson.Gson;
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

public class OptimizedAuthenticationRuleTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * gson is used in both directions, nameIndex only by read and nameWriter only by write.
     */
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAuthenticationRuleTypeAdapter(Gson gson, b nameIndex, d nameWriter)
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
            // A null message becomes JSON null, so the cast below never sees null.
            jsonWriter.nullValue();
            return;
        }

        AuthenticationRule object = (AuthenticationRule)value;
        Gson               gson       = this.gson;
        d                  nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        if ((Object)object != object.selector_)
        {
            nameWriter.a(jsonWriter, 2815);
            String string = object.selector_;
            jsonWriter.value(string);
        }
        if ((Object)object != object.oauth_)
        {
            nameWriter.a(jsonWriter, 967);
            Class<OAuthRequirements> typeToken = OAuthRequirements.class;
            OAuthRequirements target = object.oauth_;
            // The OAuthRequirements value is written through the adapter that a_2.a returns for
            // its class and the value, while read uses gson.getAdapter instead.
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // allowWithoutCredential_ is written on every call, so false is emitted as well as true.
        nameWriter.a(jsonWriter, 2539);
        boolean allowWithoutCredential = object.allowWithoutCredential_;
        jsonWriter.value(allowWithoutCredential);
        if ((Object)object != object.requirements_)
        {
            nameWriter.a(jsonWriter, 1687);
            AuthenticationRulerequirements_TypeToken typeToken = new AuthenticationRulerequirements_TypeToken();
            Internal.ProtobufList<AuthRequirement> target = object.requirements_;
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // The message writes its own remaining entries here, before endObject, so anything it
        // emits stays inside this JSON object.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // A JSON null yields a null message rather than an empty one, and skipValue consumes
            // the null token so the caller's reader moves on.
            jsonReader.skipValue();
            return null;
        }

        // Fields keep the values of a fresh message for any entry the input lacks.
        AuthenticationRule object = new AuthenticationRule();
        Gson gson      = this.gson;
        b    nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // The int id picks the switch case, and the same ids appear in write; for example,
            // 2815 is paired with selector_ in both.
            int nameld = nameIndex.a(jsonReader);

            // Every case consumes the entry and leaves the inner loop through the break after
            // the switch.
            while (true)
            {
                // Peeking does not consume anything, so each case must still consume the value by
                // reading it, calling nextNull or calling skipValue. Otherwise the next hasNext
                // and nameIndex call would start in the middle of an entry.
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case    967:
                        if (notNull)
                        {
                            // The nested object is parsed as a whole by the adapter Gson holds for
                            // OAuthRequirements.class.
                            object.oauth_ = (OAuthRequirements)gson.getAdapter(OAuthRequirements.class).read(jsonReader);
                        }
                        else
                        {
                            object.oauth_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   1687:
                        if (notNull)
                        {
                            object.requirements_ = (Internal.ProtobufList<AuthRequirement>)gson.getAdapter(new AuthenticationRulerequirements_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            object.requirements_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   2747:
                    case   3860:
                    case   4205:
                    case   4263:
                    case   4417:
                    case   4923:
                        // The value of these entries is skipped.
                        jsonReader.skipValue();
                        break;

                    case   2539:
                        if (notNull)
                        {
                            object.allowWithoutCredential_ = (Boolean)gson.getAdapter(Boolean.class).read(jsonReader);
                        }
                        else
                        {
                            // A null leaves allowWithoutCredential_ at its previous value, whereas
                            // the object and string fields are explicitly set to null.
                            jsonReader.nextNull();
                        }
                        break;

                    case   2815:
                        if (notNull)
                        {
                            // A boolean token is turned into text, so true is stored as "true".
                            // Any other token goes through nextString, which turns a number like
                            // 42 into "42" and throws on an object or array.
                            object.selector_ = (String)(jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                           Boolean.toString(jsonReader.nextBoolean()));
                        }
                        else
                        {
                            object.selector_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    default:
                        // Ids not listed above, including unknown ones, are handed to the message
                        // together with Gson and the reader, leaving the entry's value for it to
                        // read.
                        object.fromJsonField$2351(gson, jsonReader, nameld);
                        break;
                }
                break;
            }
        }

        // Runs once hasNext reports no more entries, closing the object that beginObject opened.
        jsonReader.endObject();

        return object;
    }
}
