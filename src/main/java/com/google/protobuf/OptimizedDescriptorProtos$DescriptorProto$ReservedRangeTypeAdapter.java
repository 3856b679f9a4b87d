/*
 * Converts DescriptorProtos.DescriptorProto.ReservedRange messages to JSON objects and back for
 * Gson. write always emits bitField0_, start_ and end_ as numbers, calling tagWriter.a with an
 * integer index before each. It then calls the message's toJsonBody$2351 before closing the
 * object. read starts from an empty ReservedRange and switches on the integer fieldIndex.a returns
 * for each entry: 687, 440 and 2971 fill the three int fields, a fixed set of indices is
 * discarded, and every other index goes to fromJsonField$2351. Both methods rely on the same three
 * indices, so they must stay in step.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedDescriptorProtos$DescriptorProto$ReservedRangeTypeAdapter
extends TypeAdapter
implements f
{
    /**
     * Here the Gson instance is only passed through, to toJsonBody$2351 in write and to
     * fromJsonField$2351 in read.
     */
    private Gson gson;
    /**
     * Only read uses this; a is called on it once per entry.
     */
    private b    fieldIndex;
    /**
     * Only write uses this. It is called before each value and also handed to toJsonBody$2351.
     */
    private d    tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$DescriptorProto$ReservedRangeTypeAdapter(Gson gson,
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
            // Writing JSON null keeps the output readable by read, which returns null on a NULL
            // token.
            jsonWriter.nullValue();
            return;
        }

        Gson                                        gson          = this.gson;
        d                                           tagWriter     = this.tagWriter;
        DescriptorProtos.DescriptorProto.ReservedRange reservedRange = (DescriptorProtos.DescriptorProto.ReservedRange)object;

        jsonWriter.beginObject();

        // bitField0_
        tagWriter.a(jsonWriter, 687);
        // Integer.valueOf boxes the int so that the value(Number) overload writes it as a JSON
        // number.
        jsonWriter.value(Integer.valueOf(reservedRange.bitField0_));

        // start_
        tagWriter.a(jsonWriter, 440);
        jsonWriter.value(Integer.valueOf(reservedRange.start_));

        // end_
        tagWriter.a(jsonWriter, 2971);
        jsonWriter.value(Integer.valueOf(reservedRange.end_));

        // Write the body of all fields.
        reservedRange.toJsonBody$2351(gson, jsonWriter, tagWriter);

        // Anything toJsonBody$2351 adds lands inside this object, because it runs before the
        // object is closed.
        jsonWriter.endObject();
    }

    /**
     * Parses one JSON object into a new ReservedRange. An input of {} gives an instance with every
     * field at its constructor value.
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

        DescriptorProtos.DescriptorProto.ReservedRange reservedRange = new DescriptorProtos.DescriptorProto.ReservedRange();

        Gson       gson       = this.gson;
        b          fieldIndex = this.fieldIndex;
        int        index;
        boolean    isNonNull;

        // If the next token is not the start of an object, such as an array, Gson's beginObject
        // throws IllegalStateException.
        jsonReader.beginObject();
        while (jsonReader.hasNext())
        {
            // The index is fetched before any value is touched, and the switch below decides how
            // that value is consumed.
            index     = fieldIndex.a(jsonReader);

            // The loop body runs once: the final break ends it after whichever case ran.
            while (true)
            {
                isNonNull = jsonReader.peek() != JsonToken.NULL;

                switch (index)
                {
                    // end_
                    case 2971:
                        if (isNonNull)
                        {
                            try
                            {
                                // An out-of-range number such as 2147483648 makes nextInt throw
                                // NumberFormatException. That is reported as a
                                // JsonSyntaxException.
                                reservedRange.end_ = jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        // nextNull consumes a JSON null here, and end_ keeps whatever it already
                        // held.
                        jsonReader.nextNull();
                        break;

                    // start_
                    case 440:
                        if (isNonNull)
                        {
                            try
                            {
                                reservedRange.start_ = jsonReader.nextInt();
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
                                reservedRange.bitField0_ = jsonReader.nextInt();
                                break;
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        jsonReader.nextNull();
                        break;

                    // These indices are not read; their value is skipped.
                    case 399:
                    case 4263:
                    case 4417:
                    case 4524:
                        // Each of these indices has its value consumed and dropped, whatever its
                        // JSON type.
                        jsonReader.skipValue();
                        break;

                    default:
                        // Indices with no case here are passed, together with the reader, to the
                        // message's own fromJsonField$2351.
                        reservedRange.fromJsonField$2351(gson, jsonReader, index);
                        break;
                }
                break;
            }
        }

        jsonReader.endObject();
        // The message is returned even when some fields never appeared in the input.
        return reservedRange;
    }
}
