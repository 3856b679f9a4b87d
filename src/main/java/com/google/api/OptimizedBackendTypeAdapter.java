/*
 * Converts Backend messages to and from JSON objects for Gson. write emits the rules_ list under
 * id 4945 and then lets the message append its own entries. read stores rules_ when that id comes
 * up, discards the values for ids 3076, 4263 and 4417, and passes every other id to the message's
 * fromJsonField$2351. The list itself is converted by adapters obtained through the shared Gson
 * instance and a type token object.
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

public class OptimizedBackendTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    nameIndex;
    private d    nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBackendTypeAdapter(Gson gson, b nameIndex, d nameWriter)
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
            // Null becomes JSON null, so no object is opened for it.
            jsonWriter.nullValue();
            return;
        }

        Backend object = (Backend)value;
        Gson              gson       = this.gson;
        d                 nameWriter = this.nameWriter;

        jsonWriter.beginObject();
        if ((Object)object != object.rules_)
        {
            nameWriter.a(jsonWriter, 4945);
            Backendrules_TypeToken typeToken = new Backendrules_TypeToken();
            Internal.ProtobufList<BackendRule> target = object.rules_;
            // The list goes through the adapter that a_2.a returns for the token and the list
            // value.
            a_2.a(gson, typeToken, target).write(jsonWriter, target);
        }
        // Called before endObject so that whatever the message writes stays inside this object.
        object.toJsonBody$2351(gson, jsonWriter, nameWriter);
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // Consumes a JSON null and returns null instead of an empty Backend.
            jsonReader.skipValue();
            return null;
        }

        Backend object = new Backend();
        Gson gson      = this.gson;
        b    nameIndex = this.nameIndex;

        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // The case labels are compared with this id; 4945 is the id write uses for rules_.
            int nameld = nameIndex.a(jsonReader);

            // Every case leaves after the switch.
            while (true)
            {
                boolean notNull = jsonReader.peek() != JsonToken.NULL;

                switch (nameld)
                {
                    case   4945:
                        if (notNull)
                        {
                            // Each rules_ entry fetches the list adapter from Gson with a fresh
                            // token, and that adapter reads the whole array.
                            object.rules_ = (Internal.ProtobufList<BackendRule>)gson.getAdapter(new Backendrules_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            // An explicit null sets rules_ to null, and nextNull consumes it so
                            // the next name can be read.
                            object.rules_ = null;
                            jsonReader.nextNull();
                        }
                        break;

                    case   3076:
                    case   4263:
                    case   4417:
                        // Skips the value of this entry.
                        jsonReader.skipValue();
                        break;

                    default:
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
