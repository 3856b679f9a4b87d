/*
 * Converts a SystemParameter to and from a JSON object through Gson's streaming API. Its three
 * string fields, name_, httpHeader_ and urlQueryParameter_, are written directly after calls to
 * fieldWriter.a with 2707, 3699 and 2379. toJsonBody$2351 then runs inside the same object. read
 * takes an int from fieldIndexer.a per member, fills the matching string field, discards the value
 * for five numbers, and passes every other number to fromJsonField$2351. No nested adapters are
 * needed, so gson is only handed on to those two methods.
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

/*
 * Gson TypeAdapter for com.google.api.SystemParameter
 */
public class OptimizedSystemParameterTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;
    private b    fieldIndexer;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedSystemParameterTypeAdapter(Gson gson, b fieldIndexer, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter  = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null SystemParameter is written as a JSON null, which read maps back to null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast throws ClassCastException if the object is not a SystemParameter.
        SystemParameter systemParameter = (SystemParameter)object;
        Gson gson        = this.gson;
        d    fieldWriter = this.fieldWriter;

        jsonWriter.beginObject();
        {
            if ((Object)systemParameter != systemParameter.name_)
            {
                // 2707 is the same number Service passes for its name_; read matches it at case
                // 2707.
                fieldWriter.a(jsonWriter, 2707);
                jsonWriter.value(systemParameter.name_);
            }

            if ((Object)systemParameter != systemParameter.httpHeader_)
            {
                fieldWriter.a(jsonWriter, 3699);
                // JsonWriter.value writes a JSON null for a null string, so a null header is
                // written as null rather than left out.
                jsonWriter.value(systemParameter.httpHeader_);
            }

            if ((Object)systemParameter != systemParameter.urlQueryParameter_)
            {
                fieldWriter.a(jsonWriter, 2379);
                jsonWriter.value(systemParameter.urlQueryParameter_);
            }

            // Runs last but before endObject, with the same gson and fieldWriter, so its members
            // join this object.
            systemParameter.toJsonBody$2351(gson, jsonWriter, fieldWriter);
        }
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // skipValue consumes the null token so the caller's reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Fields without a member in the JSON keep their constructed values.
        SystemParameter systemParameter = new SystemParameter();

        Gson gson         = this.gson;
        b    fieldIndexer = this.fieldIndexer;
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldIndex = fieldIndexer.a(jsonReader);

        // Every case ends with break fields, so the body runs once per member, and a repeated key
        // overwrites the earlier string.
        fields:
            while (true)
            {
                // Check "next" type, not to attempt reading a null value.
                boolean present = jsonReader.peek() != JsonToken.NULL;

                switch (fieldIndex)
                {
                    // These numbers are dropped with skipValue, which steps over the entire value
                    // even if it is an object or array.
                    case 1506:
                    case 2840:
                    case 3897:
                    case 4263:
                    case 4417:
                        // Skips the value of this field.
                        jsonReader.skipValue();
                        break fields;

                    case 2707:
                        if (present)
                        {
                            // A boolean is kept as text, so true becomes "true"; a number such as
                            // 8080 becomes "8080", and an object or array makes nextString throw
                            // IllegalStateException.
                            systemParameter.name_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                        }
                        else
                        {
                            // A JSON null clears the field, and nextNull consumes the token so the
                            // loop can move to the next key.
                            systemParameter.name_ = null;
                            jsonReader.nextNull();
                        }
                        break fields;

                    case 3699:
                        if (present)
                        {
                            // Same conversion as name_: booleans become their text and numbers
                            // their digits.
                            systemParameter.httpHeader_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                        }
                        else
                        {
                            systemParameter.httpHeader_ = null;
                            jsonReader.nextNull();
                        }
                        break fields;

                    case 2379:
                        if (present)
                        {
                            // Same conversion again, so all three string fields accept booleans,
                            // numbers and strings alike.
                            systemParameter.urlQueryParameter_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                        }
                        else
                        {
                            systemParameter.urlQueryParameter_ = null;
                            jsonReader.nextNull();
                        }
                        break fields;

                    default:
                        // Unlisted numbers go to the SystemParameter's fromJsonField$2351, which
                        // must consume the value before the loop asks hasNext again.
                        systemParameter.fromJsonField$2351(gson, jsonReader, fieldIndex);
                        break fields;
                }
            }
        }

        jsonReader.endObject();
        return systemParameter;
    }
}
