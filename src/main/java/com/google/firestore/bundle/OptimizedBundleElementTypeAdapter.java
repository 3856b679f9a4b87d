/*
 * Converts BundleElement messages to and from JSON objects through Gson's streaming API. write
 * emits the element-type case, then the element itself through an adapter chosen for a plain
 * Object, and then lets the message add its remaining properties. read walks the properties, turns
 * each name into an int with fieldNumberLookup and switches on it. The case must appear before the
 * element in the input, because read picks the element's class from whatever case it has read so
 * far.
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
 * Extends the raw TypeAdapter, so write takes any Object and casts it; a value that is not a
 * BundleElement fails with ClassCastException.
 */
public class OptimizedBundleElementTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;

    private b fieldNumberLookup;

    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBundleElementTypeAdapter(Gson gson, b fieldNumberLookup, d fieldWriter)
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

        BundleElement bundleElement = (BundleElement)object;

        Gson localGson = gson;

        d localFieldWriter = fieldWriter;


        jsonWriter.beginObject();


        // The case is always written, even when no element follows, and it comes before the
        // element so that read can choose the element's class.
        localFieldWriter.a(jsonWriter, 1006); // elementTypeCase_
        jsonWriter.value(Integer.valueOf(bundleElement.elementTypeCase_));
        if (bundleElement != bundleElement.elementType_)
        {
            localFieldWriter.a(jsonWriter, 4388); // elementType_
            a_2.a(localGson, Object.class, bundleElement.elementType_).write(jsonWriter, bundleElement.elementType_);
        }

        // toJsonBody writes the message's other properties into the same open object, so it has to
        // run before endObject.
        bundleElement.toJsonBody(localGson, jsonWriter, localFieldWriter);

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

        // Properties missing from the JSON leave the values that a newly constructed BundleElement
        // starts with.
        BundleElement bundleElement = new BundleElement();

        Gson localGson = gson;

        b localFieldLookup = fieldNumberLookup;


        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldNumber = localFieldLookup.a(jsonReader);
            // The labeled loop runs once per property. break readValue means the value was
            // consumed, while a plain break out of the switch falls through to skipValue.
            readValue:
            while (true)
            {
                boolean isSet = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    // These keys are not fields of this message, so their value is skipped below.
                    case 1001:
                        break;
                    case 1006: // elementTypeCase_
                        if (isSet)
                        {
                            try
                            {
                                // nextInt rejects values that are not exact ints, such as 1.5, and
                                // the NumberFormatException is rethrown as Gson's
                                // JsonSyntaxException.
                                bundleElement.elementTypeCase_ = jsonReader.nextInt();
                                break readValue;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        break;
                    case 1644:
                        break;
                    case 2003:
                        break;
                    case 2817:
                        break;
                    case 4263:
                        break;
                    case 4388: // elementType_
                        // For example, after a case of 3 the element is read with the
                        // BundledDocumentMetadata adapter, while 0, 5 or any other unlisted case
                        // falls back to the adapter for Object.
                        if (isSet)
                        {
                            // the case, written first, picks the element's type
                            bundleElement.elementType_ = localGson.getAdapter((Class<?>) (bundleElement.elementTypeCase_ == 1 ? BundleMetadata.class
                                    : bundleElement.elementTypeCase_ == 2 ? NamedQuery.class
                                    : bundleElement.elementTypeCase_ == 3 ? BundledDocumentMetadata.class
                                    : bundleElement.elementTypeCase_ == 4 ? com.google.firestore.v1.Document.class : Object.class)).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            // A JSON null clears the element but leaves the case untouched, and
                            // the null token is then skipped below.
                            bundleElement.elementType_ = null;
                        }
                        break;
                    case 4417:
                        break;
                    default:
                        // Any number not handled here goes to the message's fromJsonField, and
                        // skipValue is bypassed, so that call has to consume the value itself.
                        bundleElement.fromJsonField(localGson, jsonReader, fieldNumber);
                        break readValue;
                }
                // Reached for nulls on known fields and for the listed foreign keys, so exactly one
                // value is consumed per name.
                jsonReader.skipValue();
                break;
            }
        }

        jsonReader.endObject();

        return bundleElement;
    }

}
