package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * @see com.google.api.OAuthRequirements
 */
public class OptimizedOAuthRequirementsTypeAdapter
extends      TypeAdapter
implements   f
{
    private Gson gson;
    private b  fieldIndex;
    private d tagWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedOAuthRequirementsTypeAdapter(Gson gson, b fieldIndex, d tagWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.tagWriter  = tagWriter;
    }


    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        OAuthRequirements oAuthRequirements = (OAuthRequirements)object;
        Gson gson       = this.gson;
        d tagWriter = this.tagWriter;

        jsonWriter.beginObject();

        // Step 1 - Write the fields.
        if ((Object)oAuthRequirements != oAuthRequirements.canonicalScopes_)
        {
            tagWriter.a(jsonWriter, 2389);
            jsonWriter.value(oAuthRequirements.canonicalScopes_);
        }

        // Step 2 - Write the rest of the body.
        oAuthRequirements.toJsonBody$2351(gson, jsonWriter, tagWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        OAuthRequirements oAuthRequirements = new OAuthRequirements();
        Gson  gson      = this.gson;
        b fieldIndex = this.fieldIndex;

        jsonReader.beginObject();

        // Read all JSON name/value pairs from the reader, while there still are any left.
        while (jsonReader.hasNext())
        {
            // Read the index of the next field name.
            int fieldNumber = fieldIndex.a(jsonReader);

            // Check whether the value is null.
            boolean isNotNull = jsonReader.peek() != JsonToken.NULL;

            switch (fieldNumber)
            {
                // Read field type "java.lang.String".
                case 2389: // canonical_scopes
                    String string =
                    isNotNull ? (jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() :
                                                                        Boolean.toString(jsonReader.nextBoolean()))
                              : null;

                    switch (fieldNumber)
                    {
                        case 2389: // canonical_scopes
                            oAuthRequirements.canonicalScopes_ = string;
                            break;
                    }
                    if (isNotNull)
                    {
                        continue; // pre-read
                    }
                    break;

                default:
                    // Let the message read any other field.
                    oAuthRequirements.fromJsonField$2351(gson, jsonReader, fieldNumber);
                    continue;
            }

            // Skip the null value.
            jsonReader.skipValue();
        }

        jsonReader.endObject();

        return oAuthRequirements;
    }
}
