/*
 * Converts a SystemParameters to and from a JSON object through Gson's streaming API. Its only
 * field handled here is the list rules_. write calls fieldWriter.a with 4945 before the list and
 * then lets toJsonBody$2351 add to the same object. read creates a SystemParameters and dispatches
 * each member on the int from fieldIndexer.a: 4945 fills rules_, three numbers are discarded, and
 * the rest go to fromJsonField$2351.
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

/*
 * Gson TypeAdapter for com.google.api.SystemParameters
 */
public class OptimizedSystemParametersTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    fieldIndexer;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSystemParametersTypeAdapter(Gson gson, b fieldIndexer, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter  = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null SystemParameters is written as a JSON null, which read returns as null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        SystemParameters systemParameters = (SystemParameters)object;
        Gson gson        = this.gson;
        d    fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        {
            if ((Object)systemParameters != systemParameters.rules_)
            {
                fieldWriter.a(jsonWriter, 4945);
                // The list goes through the adapter that a_2.a gives for
                // SystemParametersrules_TypeToken, the same token class read looks up.
                a_2.a(gson,
                      new SystemParametersrules_TypeToken(),
                      systemParameters.rules_)
                    .write(jsonWriter, systemParameters.rules_);
            }

            // Runs before endObject, so any members it writes stay inside this object.
            systemParameters.toJsonBody$2351(gson, jsonWriter, fieldWriter);
        }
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

        // With no members in the JSON, the object keeps its constructed rules_ value.
        SystemParameters systemParameters = new SystemParameters();

        Gson gson         = this.gson;
        b    fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldIndex = fieldIndexer.a(jsonReader);

        // Each case ends with break fields, so this loop runs once per member; a repeated 4945
        // replaces the earlier list.
        fields:
            while (true)
            {
                // Check "next" type, not to attempt reading a null value.
                boolean present = jsonReader.peek() != JsonToken.NULL;

                switch (fieldIndex)
                {
                    // skipValue discards the entire value for these numbers, nested arrays and
                    // objects included.
                    case 3076:
                    case 4263:
                    case 4417:
                        // Skips the value of this field.
                        jsonReader.skipValue();
                        break fields;

                    case 4945:
                        if (present)
                        {
                            // The cast throws ClassCastException if the token's adapter returns
                            // anything other than an Internal.ProtobufList.
                            systemParameters.rules_ = (Internal.ProtobufList)gson.getAdapter(new SystemParametersrules_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            systemParameters.rules_ = null;
                            jsonReader.nextNull();
                        }
                        break fields;

                    default:
                        // Numbers with no case here go to fromJsonField$2351, which must consume
                        // the value before the loop calls hasNext again.
                        systemParameters.fromJsonField$2351(gson, jsonReader, fieldIndex);
                        break fields;
                }
            }
        }

        // The loop ends only when hasNext is false, so the reader is at the closing brace
        // endObject expects.
        jsonReader.endObject();
        return systemParameters;
    }
}
