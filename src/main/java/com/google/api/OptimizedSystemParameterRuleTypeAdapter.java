/*
 * Converts a SystemParameterRule to and from a JSON object through Gson's streaming API. write
 * emits selector_ as a plain string and parameters_ through a token-based list adapter, each after
 * a call to fieldWriter.a with its number. It then lets the rule add to the same object through
 * toJsonBody$2351. read creates a rule and uses the int from fieldIndexer.a to fill one of those
 * two fields, discard the value, or pass the member to fromJsonField$2351.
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
 * Gson TypeAdapter for com.google.api.SystemParameterRule
 */
public class OptimizedSystemParameterRuleTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    fieldIndexer;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSystemParameterRuleTypeAdapter(Gson gson, b fieldIndexer, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter  = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null rule is written as a JSON null, and read turns a JSON null back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast throws ClassCastException if the object is not a SystemParameterRule.
        SystemParameterRule systemParameterRule = (SystemParameterRule)object;
        Gson gson        = this.gson;
        d    fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        {
            if ((Object)systemParameterRule != systemParameterRule.selector_)
            {
                fieldWriter.a(jsonWriter, 2815);
                // JsonWriter.value writes a JSON null when selector_ is null.
                jsonWriter.value(systemParameterRule.selector_);
            }

            if ((Object)systemParameterRule != systemParameterRule.parameters_)
            {
                fieldWriter.a(jsonWriter, 3149);
                // The list goes through the adapter that a_2.a gives for
                // SystemParameterRuleparameters_TypeToken, the same token class read looks up.
                a_2.a(gson,
                      new SystemParameterRuleparameters_TypeToken(),
                      systemParameterRule.parameters_)
                    .write(jsonWriter, systemParameterRule.parameters_);
            }

            // Runs before endObject, so anything it writes lands in this rule's object.
            systemParameterRule.toJsonBody$2351(gson, jsonWriter, fieldWriter);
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

        // Members absent from the JSON keep the values the constructor set; an empty object
        // returns such a default rule.
        SystemParameterRule systemParameterRule = new SystemParameterRule();

        Gson gson         = this.gson;
        b    fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldIndex = fieldIndexer.a(jsonReader);

        // Every case ends with break fields, so this loop runs once per member, and a repeated key
        // overwrites the earlier value.
        fields:
            while (true)
            {
                // Check "next" type, not to attempt reading a null value.
                boolean present = jsonReader.peek() != JsonToken.NULL;

                switch (fieldIndex)
                {
                    // skipValue discards the whole value for these numbers, nested content
                    // included, leaving the rule's fields untouched.
                    case 507:
                    case 2747:
                    case 4263:
                    case 4417:
                        // Skips the value of this field.
                        jsonReader.skipValue();
                        break fields;

                    case 2815:
                        if (present)
                        {
                            // A boolean selector is stored as its text, so false becomes "false";
                            // numbers come back as their text, and objects or arrays make
                            // nextString throw IllegalStateException.
                            systemParameterRule.selector_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                        }
                        else
                        {
                            systemParameterRule.selector_ = null;
                            jsonReader.nextNull();
                        }
                        break fields;

                    case 3149:
                        if (present)
                        {
                            // The cast requires an Internal.ProtobufList from the token's adapter;
                            // any other result throws ClassCastException.
                            systemParameterRule.parameters_ = (Internal.ProtobufList)gson.getAdapter(new SystemParameterRuleparameters_TypeToken()).read(jsonReader);
                        }
                        else
                        {
                            systemParameterRule.parameters_ = null;
                            jsonReader.nextNull();
                        }
                        break fields;

                    default:
                        // Unlisted numbers go to the rule's fromJsonField$2351, which has to
                        // consume the value before the loop asks hasNext again.
                        systemParameterRule.fromJsonField$2351(gson, jsonReader, fieldIndex);
                        break fields;
                }
            }
        }

        jsonReader.endObject();
        return systemParameterRule;
    }
}
