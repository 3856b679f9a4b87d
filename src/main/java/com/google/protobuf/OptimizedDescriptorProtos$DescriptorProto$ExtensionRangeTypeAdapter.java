/*
 * Converts DescriptorProtos.DescriptorProto.ExtensionRange messages to JSON objects and back, as a
 * Gson TypeAdapter. write emits bitField0_, start_, end_, options_ and memoizedIsInitialized,
 * calling tagWriter.a with an integer index before each one. It then lets the message add entries
 * through toJsonBody$2351 before closing the object. read builds a new ExtensionRange and switches
 * on the integer fieldIndex.a returns for each entry. The index write uses for a field is the case
 * label read matches for it, so the two methods must change together.
 */
package com.google.protobuf;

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

public class OptimizedDescriptorProtos$DescriptorProto$ExtensionRangeTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Both directions use this: write passes it to a_2.a and toJsonBody$2351, and read passes it
     * to getAdapter and fromJsonField$2351.
     */
    private Gson gson;
    /**
     * Only read uses this, calling a on it once per object entry to get the switch index.
     */
    private b    fieldIndex;
    /**
     * Only write uses this, once before each value and once more as an argument to
     * toJsonBody$2351.
     */
    private d    tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$DescriptorProto$ExtensionRangeTypeAdapter(Gson gson,
                                                                               b fieldIndex,
                                                                               d tagWriter)
    {
        this.gson       = gson;
        this.fieldIndex = fieldIndex;
        this.tagWriter  = tagWriter;
    }

    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // Handle 'null'.
        if (object == null)
        {
            // A null message becomes JSON null rather than an empty object, and read's NULL check
            // turns that back into null.
            jsonWriter.nullValue();
            return;
        }

        Gson                                        gson          = this.gson;
        d                                           tagWriter     = this.tagWriter;
        DescriptorProtos.DescriptorProto.ExtensionRange extensionRange = (DescriptorProtos.DescriptorProto.ExtensionRange)object;

        jsonWriter.beginObject();

        // bitField0_
        tagWriter.a(jsonWriter, 687);
        // The int fields are written every time, so a zero bitField0_ still appears as 0 instead
        // of being left out.
        jsonWriter.value(Integer.valueOf(extensionRange.bitField0_));

        // start_
        tagWriter.a(jsonWriter, 440);
        jsonWriter.value(Integer.valueOf(extensionRange.start_));

        // end_
        tagWriter.a(jsonWriter, 2971);
        jsonWriter.value(Integer.valueOf(extensionRange.end_));

        // options_
        if ((Object) extensionRange != extensionRange.options_)
        {
            tagWriter.a(jsonWriter, 3566);
            // read pairs index 3566 with gson.getAdapter for this same ExtensionRangeOptions
            // class.
            a_2.a(gson, DescriptorProtos.ExtensionRangeOptions.class, extensionRange.options_).write(jsonWriter, extensionRange.options_);
        }

        // memoizedIsInitialized
        tagWriter.a(jsonWriter, 715);
        // The byte is widened to an int here, and read narrows it back with a byte cast, so -1
        // makes the round trip unchanged.
        jsonWriter.value(Integer.valueOf(extensionRange.memoizedIsInitialized));

        // Write the body of all fields.
        extensionRange.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // Because the object is closed only after toJsonBody$2351, everything that call writes
        // stays inside this same JSON object.
        jsonWriter.endObject();
    }

    /**
     * Builds a fresh ExtensionRange from the next JSON value, or returns null for a null token.
     * Any field missing from the input keeps the value the no-argument constructor gave it.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Handle 'null'.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        DescriptorProtos.DescriptorProto.ExtensionRange extensionRange = new DescriptorProtos.DescriptorProto.ExtensionRange();

        Gson       gson       = this.gson;
        b          fieldIndex = this.fieldIndex;
        int        index;
        boolean    isNonNull;

        jsonReader.beginObject();
        // Entries are accepted in any order. A name that appears twice is assigned twice, and the
        // later value wins.
        while (jsonReader.hasNext())
        {
            index     = fieldIndex.a(jsonReader);

            // This loop makes exactly one pass. A break inside the switch leaves only the switch,
            // and the break after the switch ends the loop so the outer loop moves to the next
            // entry.
            while (true)
            {
                // peek does not consume the token, so each case can still choose between reading
                // the value and calling nextNull.
                isNonNull = jsonReader.peek() != JsonToken.NULL;

                switch (index)
                {
                    // start_
                    case 440:
                        if (isNonNull)
                        {
                            try
                            {
                                // nextInt throws NumberFormatException for values such as 1.5 or
                                // 3000000000 that are not an exact int. The catch rethrows it as a
                                // JsonSyntaxException.
                                extensionRange.start_ = jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // A JSON null for an int field is consumed and the field keeps its current
                        // value. options_, by contrast, is set to null.
                        jsonReader.nextNull();
                        break;

                    // options_
                    case 3566:
                        if (isNonNull)
                        {
                            extensionRange.options_ = (DescriptorProtos.ExtensionRangeOptions)
                            gson.getAdapter(DescriptorProtos.ExtensionRangeOptions.class).read(jsonReader);
                            break;
                        }
                        extensionRange.options_ = null;
                        jsonReader.nextNull();
                        break;

                    // memoizedIsInitialized
                    case 715:
                        if (isNonNull)
                        {
                            try
                            {
                                // The byte cast truncates without any error: 300 is stored as 44
                                // (300 minus 256).
                                extensionRange.memoizedIsInitialized = (byte)jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        jsonReader.nextNull();
                        break;

                    // end_
                    case 2971:
                        if (isNonNull)
                        {
                            try
                            {
                                extensionRange.end_ = jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        jsonReader.nextNull();
                        break;

                    // bitField0_
                    case 687:
                        if (isNonNull)
                        {
                            try
                            {
                                extensionRange.bitField0_ = jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        jsonReader.nextNull();
                        break;

                    // These indices are skipped without being read.
                    case 399:
                    case 1156:
                    case 4263:
                    case 4417:
                    case 4524:
                        // skipValue discards the whole value, including a nested object or array.
                        jsonReader.skipValue();
                        break;

                    default:
                        // Any index not listed above goes to the message itself, after this method
                        // has only peeked at the value.
                        extensionRange.fromJsonField$2351(gson, jsonReader, index);
                        break;
                }
                break;
            }
        }

        jsonReader.endObject();
        return extensionRange;
    }
}
