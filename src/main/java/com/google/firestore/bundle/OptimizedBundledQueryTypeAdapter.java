/*
 * Converts BundledQuery messages to and from JSON objects with Gson's streaming API. write emits
 * the query-type case, then the query payload through an adapter chosen for a plain Object, then
 * the parent and the limit type, and finally lets the message's toJsonBody add further properties.
 * read switches on the int that fieldNumberLookup gives for each property name. The payload's
 * class is picked from the case value read so far, so the case has to come before the payload in
 * the input, which is the order write produces.
 */
package com.google.firestore.bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Extends the raw TypeAdapter, so write casts its Object argument; anything other than a
 * BundledQuery fails with ClassCastException.
 */
public class OptimizedBundledQueryTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;

    private b fieldNumberLookup;

    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBundledQueryTypeAdapter(Gson gson, b fieldNumberLookup, d fieldWriter)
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

        BundledQuery bundledQuery = (BundledQuery)object;

        Gson localGson = gson;

        d localFieldWriter = fieldWriter;


        jsonWriter.beginObject();


        // The case is written unconditionally and ahead of the payload, and read relies on that
        // order to choose the payload's class.
        localFieldWriter.a(jsonWriter, 4955); // queryTypeCase_
        jsonWriter.value(Integer.valueOf(bundledQuery.queryTypeCase_));
        if (bundledQuery != bundledQuery.queryType_)
        {
            localFieldWriter.a(jsonWriter, 3961); // queryType_
            a_2.a(localGson, Object.class, bundledQuery.queryType_).write(jsonWriter, bundledQuery.queryType_);
        }
        if ((Object)bundledQuery != bundledQuery.parent_)
        {
            localFieldWriter.a(jsonWriter, 4428); // parent_
            jsonWriter.value(bundledQuery.parent_);
        }

        // limitType_ is always written as an int, even when it is zero.
        localFieldWriter.a(jsonWriter, 2286); // limitType_
        jsonWriter.value(Integer.valueOf(bundledQuery.limitType_));

        // toJsonBody adds the message's remaining properties inside the still-open object, so it
        // must come before endObject.
        bundledQuery.toJsonBody(localGson, jsonWriter, localFieldWriter);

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

        // Properties absent from the input keep whatever values a new BundledQuery starts with.
        BundledQuery bundledQuery = new BundledQuery();

        Gson localGson = gson;

        b localFieldLookup = fieldNumberLookup;


        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldNumber = localFieldLookup.a(jsonReader);
            // The labeled loop runs at most once. break readValue means the value is consumed,
            // while a plain break from the switch reaches skipValue.
            readValue:
            while (true)
            {
                boolean isSet = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    // These keys are not fields of this message, so their value is skipped below.
                    case 734:
                        break;
                    case 1257:
                        break;
                    case 1796:
                        break;
                    case 2286: // limitType_
                        if (isSet)
                        {
                            try
                            {
                                // nextInt rejects values that are not exact ints, such as 1.5, and
                                // the NumberFormatException is rethrown as JsonSyntaxException; a
                                // JSON null instead leaves limitType_ unchanged.
                                bundledQuery.limitType_ = jsonReader.nextInt();
                                break readValue;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            break;
                        }
                    case 3961: // queryType_
                        // For example, a payload read after a case of 2 uses the StructuredQuery
                        // adapter, and any other case falls back to Object's adapter. If the
                        // payload comes before the case, the choice rests on the case value the
                        // new message started with.
                        if (isSet)
                        {
                            // The case, written first, picks the payload's type: 2 is a
                            // structured query.
                            bundledQuery.queryType_ = localGson.getAdapter((Class<?>) (bundledQuery.queryTypeCase_ == 2 ? com.google.firestore.v1.StructuredQuery.class : Object.class)).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            // A null clears the payload but leaves queryTypeCase_ untouched.
                            bundledQuery.queryType_ = null;
                            break;
                        }
                    case 4263:
                        break;
                    case 4417:
                        break;
                    case 4428: // parent_
                        if (isSet)
                        {
                            // A boolean token is stored as its text, so true becomes "true"; any
                            // other token goes to nextString, which also accepts numbers.
                            bundledQuery.parent_ = (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                            break readValue;
                        }
                        else
                        {
                            bundledQuery.parent_ = null;
                            break;
                        }
                    case 4955: // queryTypeCase_
                        if (isSet)
                        {
                            try
                            {
                                // A case read after the payload does not change how that payload
                                // was decoded.
                                bundledQuery.queryTypeCase_ = jsonReader.nextInt();
                                break readValue;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            break;
                        }
                    default:
                        // Unlisted numbers go to the message's fromJsonField, which must consume
                        // the value itself since skipValue is bypassed.
                        bundledQuery.fromJsonField(localGson, jsonReader, fieldNumber);
                        break readValue;
                }
                // Consumes the null of a known field, or the value of a listed foreign key, so
                // reading continues at the next name.
                jsonReader.skipValue();
                break;
            }
        }

        jsonReader.endObject();

        return bundledQuery;
    }

}
