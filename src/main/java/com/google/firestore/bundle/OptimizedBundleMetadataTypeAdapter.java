/*
 * Converts BundleMetadata messages to and from JSON objects with Gson's streaming API. write emits
 * the id, creation time, version, document count and byte total, then hands the open object to the
 * message's toJsonBody for any further properties. read creates an empty message, turns each
 * property name into an int through fieldNumberLookup and switches on it. Listed foreign keys and
 * nulls are skipped, and unlisted numbers go to the message's fromJsonField. Property order in the
 * input does not matter for the cases here, since none of them depends on another field.
 */
package com.google.firestore.bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
 * Extends the raw TypeAdapter, so write casts its Object argument; anything other than a
 * BundleMetadata fails with ClassCastException.
 */
public class OptimizedBundleMetadataTypeAdapter
extends    TypeAdapter
implements f
{
    private Gson gson;

    private b fieldNumberLookup;

    private d fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedBundleMetadataTypeAdapter(Gson gson, b fieldNumberLookup, d fieldWriter)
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

        BundleMetadata bundleMetadata = (BundleMetadata)object;

        Gson localGson = gson;

        d localFieldWriter = fieldWriter;


        jsonWriter.beginObject();


        if ((Object)bundleMetadata != bundleMetadata.id_)
        {
            localFieldWriter.a(jsonWriter, 3537); // id_
            jsonWriter.value(bundleMetadata.id_);
        }
        if ((Object)bundleMetadata != bundleMetadata.createTime_)
        {
            localFieldWriter.a(jsonWriter, 2910); // createTime_
            a_2.a(localGson, Timestamp.class, bundleMetadata.createTime_).write(jsonWriter, bundleMetadata.createTime_);
        }

        // version, totalDocuments and totalBytes are written unconditionally, so zero values still
        // appear in the output.
        localFieldWriter.a(jsonWriter, 3623); // version_
        jsonWriter.value(Integer.valueOf(bundleMetadata.version_));
        localFieldWriter.a(jsonWriter, 2234); // totalDocuments_
        jsonWriter.value(Integer.valueOf(bundleMetadata.totalDocuments_));
        localFieldWriter.a(jsonWriter, 1035); // totalBytes_
        // Unlike the two int fields, totalBytes goes through a Gson adapter on write and through
        // the Long adapter on read, so those adapters decide its JSON form.
        a_2.a(localGson, long.class, bundleMetadata.totalBytes_).write(jsonWriter, bundleMetadata.totalBytes_);

        bundleMetadata.toJsonBody(localGson, jsonWriter, localFieldWriter);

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

        // Properties absent from the input keep whatever values a new BundleMetadata starts with.
        BundleMetadata bundleMetadata = new BundleMetadata();

        Gson localGson = gson;

        b localFieldLookup = fieldNumberLookup;


        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            int fieldNumber = localFieldLookup.a(jsonReader);
            // The labeled loop runs at most once. break readValue skips skipValue because the
            // value is already consumed, and a plain break from the switch falls through to it.
            readValue:
            while (true)
            {
                boolean isSet = jsonReader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 1035: // totalBytes_
                        // Only a non-null value is handed to the Long adapter; a JSON null leaves
                        // totalBytes_ as it was.
                        if (isSet)
                        {
                            bundleMetadata.totalBytes_ = localGson.getAdapter(Long.class).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            break;
                        }
                    // These keys are not fields of this message, so their value is skipped below.
                    case 1868:
                        break;
                    case 2156:
                        break;
                    case 2234: // totalDocuments_
                        if (isSet)
                        {
                            try
                            {
                                // nextInt rejects values that are not exact ints, such as 2.5 or
                                // 3000000000 (above the int maximum of 2147483647), and the
                                // NumberFormatException is rethrown as JsonSyntaxException.
                                bundleMetadata.totalDocuments_ = jsonReader.nextInt();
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
                    case 2357:
                        break;
                    case 2910: // createTime_
                        if (isSet)
                        {
                            bundleMetadata.createTime_ = localGson.getAdapter(Timestamp.class).read(jsonReader);
                            break readValue;
                        }
                        else
                        {
                            // Unlike the int fields, a reference field such as createTime_ is
                            // cleared by a null before the null token is skipped.
                            bundleMetadata.createTime_ = null;
                            break;
                        }
                    case 2956:
                        break;
                    case 3537: // id_
                        if (isSet)
                        {
                            // A boolean token is stored as its text, so true becomes the string
                            // "true"; any other token goes to nextString, which also accepts
                            // numbers.
                            bundleMetadata.id_ = (jsonReader.peek() != JsonToken.BOOLEAN) ?
                                jsonReader.nextString() :
                                Boolean.toString(jsonReader.nextBoolean());
                            break readValue;
                        }
                        else
                        {
                            bundleMetadata.id_ = null;
                            break;
                        }
                    case 3582:
                        break;
                    case 3623: // version_
                        // For version_ a JSON null is not an error: the int keeps its value and
                        // the null is skipped below.
                        if (isSet)
                        {
                            try
                            {
                                bundleMetadata.version_ = jsonReader.nextInt();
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
                    case 4263:
                        break;
                    case 4417:
                        break;
                    default:
                        // Numbers not handled here go to the message's fromJsonField, which must
                        // consume the value itself because skipValue is bypassed.
                        bundleMetadata.fromJsonField(localGson, jsonReader, fieldNumber);
                        break readValue;
                }
                // Consumes the null left behind by a known field, or the value of a listed foreign
                // key, so the next name can be read.
                jsonReader.skipValue();
                break;
            }
        }

        // endObject fails unless the loop has consumed the value of every property.
        jsonReader.endObject();

        return bundleMetadata;
    }

}
