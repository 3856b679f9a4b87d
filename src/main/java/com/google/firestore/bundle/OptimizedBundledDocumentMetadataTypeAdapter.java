/*
 * Converts BundledDocumentMetadata messages to and from JSON objects with Gson's streaming API.
 * write emits the document name, the read time, the exists flag and the query list, then lets the
 * message's toJsonBody add further properties to the same object. read builds an empty message and
 * switches on the int that fieldNumberLookup gives for each property name. It decodes known
 * fields, skips nulls and listed foreign keys, and passes other numbers to fromJsonField. The
 * query list uses BundledDocumentMetadataqueries_TypeToken in both directions, so Gson sees its
 * full generic type.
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
 * Extends the raw TypeAdapter, so write casts its Object argument; a value of any other type fails
 * with ClassCastException.
 */
public class OptimizedBundledDocumentMetadataTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;

    private b fieldNumberLookup;

    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBundledDocumentMetadataTypeAdapter(Gson gson,
                                                       b fieldNumberLookup,
                                                       d fieldWriter)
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

        BundledDocumentMetadata bundledDocumentMetadata = (BundledDocumentMetadata)object;

        Gson localGson = gson;

        d localFieldWriter = fieldWriter;


        jsonWriter.beginObject();


        if ((Object)bundledDocumentMetadata != bundledDocumentMetadata.name_)
        {
            localFieldWriter.a(jsonWriter, 2707); // name_
            jsonWriter.value(bundledDocumentMetadata.name_);
        }
        if ((Object)bundledDocumentMetadata != bundledDocumentMetadata.readTime_)
        {
            localFieldWriter.a(jsonWriter, 3481); // readTime_
            a_2.a(localGson, Timestamp.class, bundledDocumentMetadata.readTime_).write(jsonWriter, bundledDocumentMetadata.readTime_);
        }

        // exists_ is written unconditionally, so a false flag still appears in the output.
        localFieldWriter.a(jsonWriter, 903); // exists_
        jsonWriter.value(bundledDocumentMetadata.exists_);
        if ((Object)bundledDocumentMetadata != bundledDocumentMetadata.queries_)
        {
            localFieldWriter.a(jsonWriter, 2522); // queries_
            // The TypeToken subclass carries the full ProtobufList<String> type, the same token
            // that read passes to getAdapter, so both directions agree on the list's type.
            a_2.a(localGson, new BundledDocumentMetadataqueries_TypeToken(), bundledDocumentMetadata.queries_).write(jsonWriter, bundledDocumentMetadata.queries_);
        }

        bundledDocumentMetadata.toJsonBody(localGson, jsonWriter, localFieldWriter);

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

        // Properties missing from the input keep the values a new BundledDocumentMetadata starts
        // with.
        BundledDocumentMetadata bundledDocumentMetadata = new BundledDocumentMetadata();

        Gson localGson = gson;

        b localFieldLookup = fieldNumberLookup;


        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldNumber = localFieldLookup.a(jsonReader);
            // The labeled loop runs at most once per property. break readValue means the value was
            // consumed, while a plain break out of the switch falls through to skipValue.
            readValue:
            while (true)
            {
                boolean isSet = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 903: // exists_
                        // exists_ is read through Gson's Boolean adapter, and a JSON null leaves
                        // the flag as it was.
                        if (isSet)
                        {
                            bundledDocumentMetadata.exists_ = localGson.getAdapter(Boolean.class).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            break;
                        }
                    case 2522: // queries_
                        if (isSet)
                        {
                            bundledDocumentMetadata.queries_ = localGson.getAdapter(new BundledDocumentMetadataqueries_TypeToken()).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            // A null clears queries_, just as it clears name_ and readTime_, while
                            // the null token itself is skipped below.
                            bundledDocumentMetadata.queries_ = null;
                            break;
                        }
                    case 2707: // name_
                        if (isSet)
                        {
                            // A boolean token is kept as its text, so false becomes "false"; other
                            // tokens go to nextString, which also accepts numbers.
                            bundledDocumentMetadata.name_ = (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                            break readValue;
                        }
                        else
                        {
                            bundledDocumentMetadata.name_ = null;
                            break;
                        }
                    // These keys are not fields of this message, so their value is skipped below.
                    case 3040:
                        break;
                    case 3481: // readTime_
                        if (isSet)
                        {
                            bundledDocumentMetadata.readTime_ = localGson.getAdapter(Timestamp.class).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            bundledDocumentMetadata.readTime_ = null;
                            break;
                        }
                    case 3897:
                        break;
                    case 4263:
                        break;
                    case 4417:
                        break;
                    case 4566:
                        break;
                    case 4794:
                        break;
                    default:
                        // Unlisted numbers are handed to the message's fromJsonField, which has to
                        // consume the value because skipValue is bypassed.
                        bundledDocumentMetadata.fromJsonField(localGson, jsonReader, fieldNumber);
                        break readValue;
                }
                // Skips the null token of a known field, or the value of a listed foreign key, so
                // exactly one value is consumed per property.
                jsonReader.skipValue();
                break;
            }
        }

        // endObject fails unless every property's value has been consumed by the loop above.
        jsonReader.endObject();

        return bundledDocumentMetadata;
    }

}
