/*
 * Converts Authentication messages to and from JSON objects for Gson. write emits the rules_ and
 * providers_ lists under ids 4945 and 3727, then lets the message add its remaining entries before
 * the object is closed. read loops over the incoming entries and stores the two lists when their
 * ids come up. It discards the values for a fixed set of ids and passes all others to the
 * message's fromJsonField$2351. Both lists are converted by adapters obtained through the shared
 * Gson instance with type token objects.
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

public class OptimizedAuthenticationTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAuthenticationTypeAdapter(Gson gson, b nameIndex, d nameWriter)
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
            // Null is written as JSON null and nothing else, so no empty object appears.
            jsonWriter.nullValue();
            return;
        }

        Authentication object = (Authentication)value;
        Gson               gson       = this.gson;
        d                  nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        if ((Object)object != object.rules_)
        {
            nameWriter.a(jsonWriter, 4945);
            // A new token object is built on each call and passed together with the list to obtain
            // the adapter that writes it.
            Authenticationrules_TypeToken typeToken = new Authenticationrules_TypeToken();
            Internal.ProtobufList<AuthenticationRule> target = object.rules_;
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        if ((Object)object != object.providers_)
        {
            nameWriter.a(jsonWriter, 3727);
            Authenticationproviders_TypeToken typeToken = new Authenticationproviders_TypeToken();
            Internal.ProtobufList<AuthProvider> target = object.providers_;
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // This is called after the known lists and before endObject, so any entries the message
        // adds sit in the same object.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consumes the null token and returns null rather than an empty Authentication.
            jsonReader.skipValue();
            return null;
        }

        Authentication object = new Authentication();
        Gson gson      = this.gson;
        b    nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // The id from nameIndex.a selects the case below; 4945 and 3727 match the ids write
            // uses for rules_ and providers_.
            int nameld = nameIndex.a(jsonReader);

            // Every case consumes the entry's value and leaves after the switch.
            while (true)
            {
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case   4945:
                        if (notNull)
                        {
                            // A fresh token is passed to getAdapter on every rules_ entry, and the
                            // adapter Gson returns parses the whole list.
                            object.rules_ = (Internal.ProtobufList<AuthenticationRule>)gson.getAdapter(new Authenticationrules_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            // An explicit JSON null clears the list to null, and nextNull consumes
                            // the token so the loop can read the next name.
                            object.rules_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   3727:
                        if (notNull)
                        {
                            object.providers_ = (Internal.ProtobufList<AuthProvider>)gson.getAdapter(new Authenticationproviders_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            object.providers_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   3076:
                    case   4263:
                    case   4417:
                    case   4716:
                        // The value of these entries is skipped.
                        jsonReader.skipValue();
                        break;

                    default:
                        // Every other id, known or not, is left to the message, which receives the
                        // reader positioned at that entry's value.
                        object.fromJsonField$2351(gson, jsonReader, nameld);
                        break;
                }
                break;
            }
        }

        jsonReader.endObject();

        return object;
    }
}
