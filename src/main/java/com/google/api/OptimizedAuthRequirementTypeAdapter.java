/*
 * Maps AuthRequirement to and from a JSON object, handling providerId_ and audiences_ here and
 * leaving the rest to AuthRequirement's fromJsonField$2351 and toJsonBody$2351. read loops over
 * entries, switching on the int optimizedJsonReader.a returns and skipping four indices; write
 * emits providerId_ then audiences_, each after optimizedJsonWriter.a is given the index read uses
 * for that field.
 */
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

public class OptimizedAuthRequirementTypeAdapter extends TypeAdapter
    implements f
{
    public OptimizedAuthRequirementTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonreader)
        throws IOException
    {
        // JSON null returns null; skipValue consumes the token first so the outer reader is past
        // it.
        if(jsonreader.peek() == JsonToken.NULL)
        {
            jsonreader.skipValue();
            return null;
        }
        AuthRequirement authrequirement = new AuthRequirement();
        Gson gson = this.gson;
        b optimizedJsonReader = this.optimizedJsonReader;
        boolean hasValue;
        jsonreader.beginObject();
        while(jsonreader.hasNext()) 
        {
            int i = optimizedJsonReader.a(jsonreader);
            // Recorded before reading because both string cases branch on whether the value is
            // JSON null.
            hasValue = jsonreader.peek() != JsonToken.NULL;
            switch(i)
            {
            default:
                authrequirement.fromJsonField$2351(gson, jsonreader, i);
                break;

            // A boolean value is stored as text, so a JSON true yields the string "true"; other
            // tokens go through nextString, and null clears the field after nextNull consumes it.
            case 4685: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authrequirement.providerId_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authrequirement.providerId_ = ((String) (value));
                    }
                } else
                {
                    authrequirement.providerId_ = null;
                    jsonreader.nextNull();
                }
                break;

            // audiences_ is read as a single string with the same boolean and null handling as
            // providerId_.
            case 1703: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authrequirement.audiences_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authrequirement.audiences_ = ((String) (value));
                    }
                } else
                {
                    authrequirement.audiences_ = null;
                    jsonreader.nextNull();
                }
                break;

            // skipValue also consumes nested objects or arrays, so the loop resumes at the next
            // entry whatever shape the dropped value has, and fromJsonField$2351 never sees these
            // indices.
            case 127: 
            case 880: 
            case 4263: 
            case 4417: 
                // These indices have no field here, so their values are skipped.
                jsonreader.skipValue();
                break;
            }
        }
        // Reached once hasNext reports no more entries in this object.
        jsonreader.endObject();
        return authrequirement;
    }

    @Override
    public void write(JsonWriter jsonwriter, Object obj)
        throws IOException
    {
        if(obj == null)
        {
            jsonwriter.nullValue();
            return;
        } else
        {
            AuthRequirement authrequirement = (AuthRequirement)obj;
            Gson gson = this.gson;
            d optimizedJsonWriter = this.optimizedJsonWriter;
            // providerId_ is written before audiences_, and both before toJsonBody$2351, so their
            // order in the output is fixed.
            jsonwriter.beginObject();
            if((Object) authrequirement != authrequirement.providerId_)
            {
                // 4685 is the value the read side's providerId_ case matches, as 1703 is for
                // audiences_.
                optimizedJsonWriter.a(jsonwriter, 4685);
                String providerId = authrequirement.providerId_;
                jsonwriter.value(providerId);
            }
            if((Object) authrequirement != authrequirement.audiences_)
            {
                optimizedJsonWriter.a(jsonwriter, 1703);
                String audiences = authrequirement.audiences_;
                jsonwriter.value(audiences);
            }
            // Adds the remaining fields before endObject closes the object they belong to.
            authrequirement.toJsonBody$2351(gson, jsonwriter, optimizedJsonWriter);
            jsonwriter.endObject();
            return;
        }
    }

    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;
}
