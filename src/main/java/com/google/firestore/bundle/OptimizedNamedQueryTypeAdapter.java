/*
 * Converts NamedQuery messages to and from JSON objects with Gson's streaming API. write emits the
 * name, the bundled query and the read time, then lets the message's toJsonBody add further
 * properties. read switches on the int that fieldNumberLookup gives for each property name, and it
 * takes the nested bundled query from whatever adapter Gson returns for BundledQuery. Each field
 * here decodes on its own, so property order in the input does not matter for them.
 */
package com.google.firestore.bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Extends the raw TypeAdapter, so write casts its Object argument; a value that is not a
 * NamedQuery fails with ClassCastException.
 */
public class OptimizedNamedQueryTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;

    private b fieldNumberLookup;

    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedNamedQueryTypeAdapter(Gson gson, b fieldNumberLookup, d fieldWriter)
    {
        this.gson = gson;
        this.fieldNumberLookup = fieldNumberLookup;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Write the object.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        NamedQuery namedQuery = (NamedQuery)object;

        Gson localGson = gson;

        d localFieldWriter = fieldWriter;


        jsonWriter.beginObject();


        if ((Object)namedQuery != namedQuery.name_)
        {
            localFieldWriter.a(jsonWriter, 2707); // name_
            jsonWriter.value(namedQuery.name_);
        }
        if ((Object)namedQuery != namedQuery.bundledQuery_)
        {
            localFieldWriter.a(jsonWriter, 3686); // bundledQuery_
            a_2.a(localGson, BundledQuery.class, namedQuery.bundledQuery_).write(jsonWriter, namedQuery.bundledQuery_);
        }
        if ((Object)namedQuery != namedQuery.readTime_)
        {
            localFieldWriter.a(jsonWriter, 3481); // readTime_
            a_2.a(localGson, Timestamp.class, namedQuery.readTime_).write(jsonWriter, namedQuery.readTime_);
        }

        // toJsonBody writes the message's remaining properties into the open object, so it has to
        // run before endObject.
        namedQuery.toJsonBody(localGson, jsonWriter, localFieldWriter);

        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Read the object.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        // Properties missing from the input keep the values a new NamedQuery starts with.
        NamedQuery namedQuery = new NamedQuery();

        Gson localGson = gson;

        b localFieldLookup = fieldNumberLookup;


        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldNumber = localFieldLookup.a(jsonReader);
            // The labeled loop runs at most once per property. break readValue marks the value as
            // consumed, while a plain break from the switch falls through to skipValue.
            readValue:
            while (true)
            {
                boolean isSet = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    // These keys are not fields of this message, so their value is skipped below.
                    case 1689:
                        break;
                    case 2707: // name_
                        if (isSet)
                        {
                            // A boolean token is stored as its text, so true becomes "true"; other
                            // tokens go to nextString, which also accepts numbers.
                            namedQuery.name_ = (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                            break readValue;
                        }
                        else
                        {
                            namedQuery.name_ = null;
                            break;
                        }
                    case 3040:
                        break;
                    case 3481: // readTime_
                        if (isSet)
                        {
                            namedQuery.readTime_ = localGson.getAdapter(Timestamp.class).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            namedQuery.readTime_ = null;
                            break;
                        }
                    case 3686: // bundledQuery_
                        if (isSet)
                        {
                            // The whole nested value is read by the adapter that Gson returns for
                            // BundledQuery.
                            namedQuery.bundledQuery_ = localGson.getAdapter(BundledQuery.class).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            // A null clears bundledQuery_ rather than keeping an earlier value,
                            // and the null token is skipped below.
                            namedQuery.bundledQuery_ = null;
                            break;
                        }
                    case 3897:
                        break;
                    case 4263:
                        break;
                    case 4417:
                        break;
                    default:
                        // Unlisted numbers go to the message's fromJsonField, which has to consume
                        // the value because skipValue is bypassed.
                        namedQuery.fromJsonField(localGson, jsonReader, fieldNumber);
                        break readValue;
                }
                // Consumes the null token of a known field, or the value of a listed foreign key,
                // so one value is read per name.
                jsonReader.skipValue();
                break;
            }
        }

        // endObject fails unless the loop has consumed the value of every property.
        jsonReader.endObject();

        return namedQuery;
    }

}
