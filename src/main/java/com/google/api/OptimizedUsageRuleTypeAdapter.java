/*
 * Converts UsageRule objects to and from JSON objects through Gson's streaming reader and writer.
 * write emits three fields, calling fieldNameWriter.a with an int id before each value, then calls
 * toJsonBody$2351 for the rest of the body. read walks the object's members, gets an int id for
 * each from fieldIdReader.a, and switches on it. The ids 2815, 3517 and 2354 are the same in both
 * methods, so each must stay paired with the same field on both sides for a round trip to work.
 * The three collaborators are set once in the constructor and only read after that.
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

/**
 * Optimized Gson TypeAdapter for the UsageRule class.
 *
 * @see UsageRule
 */
public class OptimizedUsageRuleTypeAdapter extends    TypeAdapter
                                            implements f
{
    /**
     * read uses this to fetch the Boolean adapter, and both methods pass it to the toJsonBody$2351
     * and fromJsonField$2351 calls.
     */
    private       Gson             gson;
    private       b fieldIdReader;
    private       d         fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedUsageRuleTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null UsageRule becomes a JSON null rather than an empty object, and read turns that
        // null back into null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        UsageRule usageRule   = (UsageRule)object;
        Gson                     gson        = this.gson;
        d                 fieldNameWriter = this.fieldNameWriter;

        jsonWriter.beginObject();

        if ((Object)usageRule != usageRule.selector_)
        {
            fieldNameWriter.a(jsonWriter, 2815);
            jsonWriter.value(usageRule.selector_);
        }
        // This is written without any condition, so the output always carries ids 3517 and 2354
        // with their boolean values, even when they hold defaults.
        fieldNameWriter.a(jsonWriter, 3517);
        jsonWriter.value(usageRule.allowUnregisteredCalls_);
        fieldNameWriter.a(jsonWriter, 2354);
        jsonWriter.value(usageRule.skipServiceControl_);

        // This call sits between beginObject and endObject, so anything it writes lands inside the
        // same JSON object as the three fields above.
        usageRule.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // The check comes before beginObject, which would throw on a null token; nextNull consumes
        // the token so the caller's reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        UsageRule usageRule   = new UsageRule();
        Gson      gson        = this.gson;
        b fieldIdReader = this.fieldIdReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     fieldId = fieldIdReader.a(jsonReader);
            // This peeks at the member's value, not its name, so it must come after
            // fieldIdReader.a has been called for that member.
            boolean present = jsonReader.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 2815: if (present)
                           {
                               // A JSON boolean is accepted for this string field and stored as
                               // text, so true is stored as "true"; any other token goes through
                               // nextString.
                               usageRule.selector_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               usageRule.selector_ = null;

                               // skipValue consumes the null token; without it, the next loop turn
                               // would start on the null instead of the next member.
                               jsonReader.skipValue();
                           }
                           continue;
                case 3517: if (present)
                           {
                               usageRule.allowUnregisteredCalls_ = gson.getAdapter(Boolean.class).read(jsonReader);
                           }
                           else
                           {
                               // Unlike the string field, a JSON null here leaves the field as the
                               // new UsageRule had it instead of clearing it.
                               jsonReader.skipValue();
                           }
                           continue;
                case 2354: if (present)
                           {
                               usageRule.skipServiceControl_ = gson.getAdapter(Boolean.class).read(jsonReader);
                           }
                           else
                           {
                               jsonReader.skipValue();
                           }
                           continue;
                default:
                           // Every id not matched above goes here, and the loop relies on this
                           // call to consume the member's value before the next id is read.
                           usageRule.fromJsonField$2351(gson, jsonReader, fieldId);
                           continue;
            }
        }

        // This closes the object so that the reader ends up just after it for whatever code is
        // reading around this value.
        jsonReader.endObject();

        return usageRule;
    }
}
