/*
 * Converts AuthenticationInfo objects to and from JSON objects using Gson's streaming API. write
 * emits one string field under id 4821 and then calls toJsonBody$2351. read gets an int id for
 * each member from fieldIdReader.a, discards three ids, fills principalEmail_ for 4821, and passes
 * every other id to fromJsonField$2351.
 */
package com.google.cloud.audit;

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
 * Optimized Gson TypeAdapter for the AuthenticationInfo class.
 *
 * @see AuthenticationInfo
 */
public class OptimizedAuthenticationInfoTypeAdapter extends    TypeAdapter
                                                     implements f
{
    private       Gson             gson;
    private       b fieldIdReader;
    private       d         fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAuthenticationInfoTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        AuthenticationInfo authenticationInfo   = (AuthenticationInfo)object;
        Gson                     gson        = this.gson;
        d                 fieldNameWriter = this.fieldNameWriter;

        jsonWriter.beginObject();

        // The only field written directly; its id 4821 is the same one that read's single case
        // matches.
        if ((Object)authenticationInfo != authenticationInfo.principalEmail_)
        {
            fieldNameWriter.a(jsonWriter, 4821);
            jsonWriter.value(authenticationInfo.principalEmail_);
        }

        // Any further members come from this call and are placed inside the object opened above.
        authenticationInfo.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A null token yields null and is consumed, so no empty AuthenticationInfo is created.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        AuthenticationInfo authenticationInfo   = new AuthenticationInfo();
        Gson      gson        = this.gson;
        b fieldIdReader = this.fieldIdReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     fieldId = fieldIdReader.a(jsonReader);
            boolean present;

            // The values of the ids in this condition are skipped.
            if (fieldId == 1214 || fieldId == 4263 || fieldId == 4417)
            {
                // Values for 1214, 4263 and 4417 are dropped whole, before present is computed;
                // 4263 and 4417 are also dropped by AuditLog's read.
                jsonReader.skipValue();
                continue;
            }
            // present is computed only for ids that reach the switch.
            present = jsonReader.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                case 4821: if (present)
                           {
                               // A boolean token is stored as text, so false becomes "false";
                               // other tokens go through nextString.
                               authenticationInfo.principalEmail_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               // An explicit JSON null clears principalEmail_, and skipValue then
                               // consumes the null token.
                               authenticationInfo.principalEmail_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                default:
                           // Every id other than 4821 and the three skipped ones ends up here.
                           authenticationInfo.fromJsonField$2351(gson, jsonReader, fieldId);
                           continue;
            }
        }

        // endObject is called only after hasNext reports that no members are left.
        jsonReader.endObject();

        return authenticationInfo;
    }
}
