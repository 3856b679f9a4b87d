/*
 * Converts TimeZone objects to and from JSON objects with two string members, id_ and version_.
 * write emits them under the names fieldNameWriter.a gives for ids 3537 and 3623, then lets the
 * TimeZone append its own members before closing the object. read switches on the id
 * fieldIdReader.a returns for each member and reads the strings under the same ids. Null values
 * and the listed ids reach a single skipValue, and any other id is handed to the TimeZone.
 */
package com.google.type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedTimeZoneTypeAdapter extends TypeAdapter implements f
{
    /**
     * These fields are set only by the constructor and are only read afterwards.
     */
    private Gson        gson;
    private b           fieldIdReader;
    private d           fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedTimeZoneTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter aJsonWriter, Object anObject) throws IOException
    {
        if (anObject == null)
        {
            aJsonWriter.nullValue();
            return;
        }

        TimeZone aTimeZone = (TimeZone) anObject;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;
        aJsonWriter.beginObject();
        if ((Object) aTimeZone != aTimeZone.id_) {
            fieldNameWriter.a(aJsonWriter, 3537);
            aJsonWriter.value(aTimeZone.id_);
        }
        if ((Object) aTimeZone != aTimeZone.version_) {
            fieldNameWriter.a(aJsonWriter, 3623);
            aJsonWriter.value(aTimeZone.version_);
        }
                // This call must come before endObject so the extra members stay inside this
                // object.
                aTimeZone.toJsonBody$2351(gson, aJsonWriter, fieldNameWriter);


        aJsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader aJsonReader) throws IOException
    {
        // A JSON null yields a null TimeZone once skipValue has consumed the token.
        if (aJsonReader.peek() == JsonToken.NULL)
        {
            aJsonReader.skipValue();
            return null;
        }

        TimeZone aTimeZone = new TimeZone();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        aJsonReader.beginObject();
        while (aJsonReader.hasNext()) {
            int idx = fieldIdReader.a(aJsonReader);

            boolean nextIsNotNull = aJsonReader.peek() != JsonToken.NULL;
            switch (idx) {
                case 3537: {
                    if (nextIsNotNull) {
                        // Booleans become "true" or "false", and numbers come back as their text
                        // via nextString, so 5 gives "5".
                        aTimeZone.id_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                        continue;
                    } else {
                        // A JSON null clears id_, and the skipValue after the switch consumes the
                        // null token.
                        aTimeZone.id_ = null;
                    }
                    break;
                }
                case 3623: {
                    if (nextIsNotNull) {
                        aTimeZone.version_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                        continue;
                    } else {
                        aTimeZone.version_ = null;
                    }
                    break;
                }
                // These listed ids have no field here, so break hands their value to skipValue.
                case 1868:
                case 2357:
                case 4417: {
                    break;
                }
                case 4263:
                    break;
                default: {
                    // Any other id goes to the TimeZone, which must consume the value because
                    // continue bypasses skipValue.
                    aTimeZone.fromJsonField$2351(gson, aJsonReader, idx);
                    continue;
                }
            }
            aJsonReader.skipValue();
        }
        aJsonReader.endObject();


        return aTimeZone;
    }
}
