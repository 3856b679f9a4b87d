/*
 * Converts AuthorizationInfo objects to and from JSON objects through Gson's streaming reader and
 * writer. write emits two strings, resource_ and permission_, and the boolean granted_, with a
 * fieldNameWriter.a call before each value, and then calls toJsonBody$2351. read maps each member
 * to an int id with fieldIdReader.a, discards five ids, and sets fields for 3743, 3747 and 716.
 * All other ids go to fromJsonField$2351. The ids written here and the ids matched in read's cases
 * are the same three, which lets a written object read back into the same fields.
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
 * Optimized Gson TypeAdapter for the AuthorizationInfo class.
 *
 * @see AuthorizationInfo
 */
public class OptimizedAuthorizationInfoTypeAdapter extends    TypeAdapter
                                                    implements f
{
    private       Gson             gson;
    private       b fieldIdReader;
    private       d         fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAuthorizationInfoTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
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

        AuthorizationInfo authorizationInfo   = (AuthorizationInfo)object;
        Gson                     gson        = this.gson;
        d                 fieldNameWriter = this.fieldNameWriter;

        jsonWriter.beginObject();

        // resource_ is written under id 3743, the id that read's resource_ case matches.
        if ((Object)authorizationInfo != authorizationInfo.resource_)
        {
            fieldNameWriter.a(jsonWriter, 3743);
            jsonWriter.value(authorizationInfo.resource_);
        }
        if ((Object)authorizationInfo != authorizationInfo.permission_)
        {
            fieldNameWriter.a(jsonWriter, 3747);
            jsonWriter.value(authorizationInfo.permission_);
        }
        // granted_ has no condition around it, so it is always present in the output as a JSON
        // boolean.
        fieldNameWriter.a(jsonWriter, 716);
        jsonWriter.value(authorizationInfo.granted_);

        // This call sits between beginObject and endObject, so whatever it writes joins the same
        // object.
        authorizationInfo.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A null token yields null and is consumed before any instance is created.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        AuthorizationInfo authorizationInfo   = new AuthorizationInfo();
        Gson      gson        = this.gson;
        b fieldIdReader = this.fieldIdReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // Each member's name is turned into this id before its value is looked at.
            int     fieldId = fieldIdReader.a(jsonReader);
            boolean present;

            // The ids in this condition are never handled: their values are skipped.
            present = jsonReader.peek() != JsonToken.NULL;
            // Here present is already computed before the skip check, which only adds one peek;
            // the value is discarded whole either way. 4263 and 4417 are also discarded by the
            // other two audit adapters.
            if (fieldId == 583 || fieldId == 2957 || fieldId == 3816 || fieldId == 4263 || fieldId == 4417)
            {
                jsonReader.skipValue();
                continue;
            }

            switch (fieldId)
            {
                case 3747: if (present)
                           {
                               // A boolean token is stored as text, so true becomes "true"; other
                               // tokens go through nextString.
                               authorizationInfo.permission_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               authorizationInfo.permission_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 716: if (present)
                           {
                               // The Boolean adapter reads the value; a JSON null takes the else
                               // branch instead, so null never reaches this assignment.
                               authorizationInfo.granted_ = gson.getAdapter(Boolean.class).read(jsonReader);
                           }
                           else
                           {
                               // A JSON null leaves granted_ as new AuthorizationInfo() set it,
                               // while the two string fields are cleared to null instead.
                               jsonReader.skipValue();
                           }
                           continue;
                case 3743: if (present)
                           {
                               authorizationInfo.resource_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               // The null token still has to be consumed, which skipValue does
                               // after the field is cleared.
                               authorizationInfo.resource_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                default:
                           // Ids that are neither skipped nor matched are passed here along with
                           // the reader, which is positioned on the member's value.
                           authorizationInfo.fromJsonField$2351(gson, jsonReader, fieldId);
                           continue;
            }
        }

        // endObject is called only after every member has been consumed, since the loop exits only
        // when hasNext is false.
        jsonReader.endObject();

        return authorizationInfo;
    }
}
