/*
 * Converts Quaternion objects to and from JSON objects holding four doubles: x_, y_, z_ and w_.
 * write emits each one under the name fieldNameWriter.a gives for its id, using the adapter a_2.a
 * returns for double.class, then lets the Quaternion append its own members. read switches on the
 * id fieldIdReader.a returns for each member, and the ids 2365, 2387, 2410 and 2344 match between
 * the two methods. Listed ids and null values fall through to a single skipValue, and any other id
 * is handed to the Quaternion.
 */
package com.google.type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedQuaternionTypeAdapter extends TypeAdapter implements f
{
    /**
     * These fields are set once in the constructor, and both methods copy them into locals.
     */
    private Gson        gson;
    private b           fieldIdReader;
    private d           fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedQuaternionTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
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

        Quaternion aQuaternion = (Quaternion) anObject;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;
        aJsonWriter.beginObject();
        fieldNameWriter.a(aJsonWriter, 2365);
        a_2.a(gson, double.class, aQuaternion.x_).write(aJsonWriter, aQuaternion.x_);
        fieldNameWriter.a(aJsonWriter, 2387);
        a_2.a(gson, double.class, aQuaternion.y_).write(aJsonWriter, aQuaternion.y_);
        fieldNameWriter.a(aJsonWriter, 2410);
        a_2.a(gson, double.class, aQuaternion.z_).write(aJsonWriter, aQuaternion.z_);
        fieldNameWriter.a(aJsonWriter, 2344);
        a_2.a(gson, double.class, aQuaternion.w_).write(aJsonWriter, aQuaternion.w_);
        // This call comes before endObject so its output stays inside this object.
        aQuaternion.toJsonBody$2351(gson, aJsonWriter, fieldNameWriter);


        aJsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader aJsonReader) throws IOException
    {
        // A JSON null yields a null Quaternion after skipValue consumes the token.
        if (aJsonReader.peek() == JsonToken.NULL)
        {
            aJsonReader.skipValue();
            return null;
        }

        Quaternion aQuaternion = new Quaternion();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        aJsonReader.beginObject();
        while (aJsonReader.hasNext()) {
            int idx = fieldIdReader.a(aJsonReader);

            // The flag describes the member's value, which follows the id just read.
            boolean nextIsNotNull = aJsonReader.peek() != JsonToken.NULL;
            switch (idx) {
                case 2365: {
                    if (nextIsNotNull) {
                        // The value is read through Gson's Double adapter, so an adapter
                        // registered for Double on this Gson takes over. continue skips skipValue
                        // because the value is already consumed.
                        aQuaternion.x_ = gson.getAdapter(Double.class).read(aJsonReader);
                        continue;
                    }
                    // A null leaves x_ at whatever new Quaternion() set, and skipValue consumes
                    // the null.
                    break;
                }
                case 2387: {
                    if (nextIsNotNull) {
                        aQuaternion.y_ = gson.getAdapter(Double.class).read(aJsonReader);
                        continue;
                    }
                    break;
                }
                case 2410: {
                    if (nextIsNotNull) {
                        aQuaternion.z_ = gson.getAdapter(Double.class).read(aJsonReader);
                        continue;
                    }
                    break;
                }
                case 2344: {
                    if (nextIsNotNull) {
                        aQuaternion.w_ = gson.getAdapter(Double.class).read(aJsonReader);
                        continue;
                    }
                    break;
                }
                // These ids have no field here. break sends their value to skipValue whatever its
                // shape, objects and arrays included.
                case 1103:
                case 4556:
                case 1835:
                case 4417:
                case 4999: {
                    break;
                }
                case 4263:
                    break;
                default: {
                    // Every unlisted id goes to the Quaternion, which must read or skip the value
                    // itself because continue bypasses skipValue.
                    aQuaternion.fromJsonField$2351(gson, aJsonReader, idx);
                    continue;
                }
            }
            aJsonReader.skipValue();
        }
        aJsonReader.endObject();


        return aQuaternion;
    }
}
