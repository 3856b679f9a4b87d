/*
 * Converts DescriptorProtos.GeneratedCodeInfo.Annotation messages to and from JSON for Gson. write
 * emits bitField0_, the path_ int list, pathMemoizedSerializedSize, sourceFile_, begin_ and end_,
 * each after a fieldWriter.a call with its own int. It then lets toJsonBody$2351 write into the
 * still-open object. read turns each entry into an int with fieldReader.a, and a switch assigns
 * the matching field, skips six listed ints, or passes any other int to fromJsonField$2351. Write
 * and read must use the same int for a field, such as 2582 for begin_.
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

@SuppressWarnings("unchecked")
public class OptimizedDescriptorProtos$GeneratedCodeInfo$AnnotationTypeAdapter extends TypeAdapter
implements f
{
    /**
     * Used for the path_ adapter lookups and passed on to the message's JSON body methods.
     */
    private Gson gson;
    private d fieldWriter;
    private b fieldReader;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$GeneratedCodeInfo$AnnotationTypeAdapter(Gson gson,
                                                                             b fieldReader,
                                                                             d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Only path_ and sourceFile_ go through the identity check. The four int fields are written on
     * every call, so zero values also appear in the output.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // Write a null value for a null object.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            DescriptorProtos.GeneratedCodeInfo.Annotation annotation =
                (DescriptorProtos.GeneratedCodeInfo.Annotation)value;

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry writer.
            d fieldWriter = this.fieldWriter;

            out.beginObject();

            // 1) Write the bitField0_ value.
            fieldWriter.a(out, 687);
            out.value(Integer.valueOf(annotation.bitField0_));

            // 2) Write the path value.
            // Each reference field is written unless it refers to the message itself.
            if ((Object)annotation != annotation.path_)
            {
                fieldWriter.a(out, 987);

                Class<Internal.IntList> pathClass =
                    Internal.IntList.class;
                // path_ is looked up by Internal.IntList.class, which is the same class read
                // passes to gson.getAdapter.
                TypeAdapter<Internal.IntList> path_Adapter = a_2.a(gson, pathClass, annotation.path_);

                path_Adapter.write(out, annotation.path_);
            }

            // 3) Write the pathMemoizedSerializedSize value.
            fieldWriter.a(out, 1765);
            // The stored size is written as it is, and read puts it back unchanged, so a value
            // such as 12 survives a round trip.
            out.value(Integer.valueOf(annotation.pathMemoizedSerializedSize));

            // 4) Write the sourceFile value.
            if ((Object)annotation != annotation.sourceFile_)
            {
                fieldWriter.a(out, 391);
                // JsonWriter.value(String) writes a null sourceFile_ as a JSON null, and read then
                // sets the field back to null.
                out.value(annotation.sourceFile_);
            }

            // 5) Write the begin value.
            fieldWriter.a(out, 2582);
            out.value(Integer.valueOf(annotation.begin_));

            // 6) Write the end value.
            fieldWriter.a(out, 2971);
            out.value(Integer.valueOf(annotation.end_));

            // Called last before endObject, so its entries join this object.
            annotation.toJsonBody$2351(gson, out, fieldWriter);

            out.endObject();
        }
    }


    /**
     * Builds a new Annotation. Fields without an entry keep their constructor defaults, and a JSON
     * null for an int field leaves it unchanged.
     */
    @Override
    public Object read(JsonReader in)
        throws IOException
    {
        // Read an object unless the next token is null.
        if (in.peek() != JsonToken.NULL)
        {
            DescriptorProtos.GeneratedCodeInfo.Annotation annotation =
                new DescriptorProtos.GeneratedCodeInfo.Annotation();

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry reader.
            b fieldReader = this.fieldReader;

            in.beginObject();

            while (in.hasNext())
            {
                // Only the int from fieldReader.a decides which field receives the value.
                int field = fieldReader.a(in);

                while (true)
                {
                    boolean isNonNull = (in.peek() != JsonToken.NULL);

                    switch (field)
                    {
                        // Entries with these six ints are discarded with skipValue, which also
                        // skips whole nested objects or arrays.
                        case 399:
                        case 454:
                        case 3762:
                        case 4263:
                        case 4297:
                        case 4417:
                            // Not read here: the value is skipped.
                            in.skipValue();
                            break;

                        case 687:
                            if (isNonNull)
                            {
                                try
                                {
                                    // nextInt accepts a quoted integer such as "3", but 3.5 throws
                                    // NumberFormatException, which is rethrown below as
                                    // JsonSyntaxException.
                                    annotation.bitField0_ = in.nextInt();
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            else
                            {
                                in.skipValue();
                            }
                            break;

                        case 987:
                            if (isNonNull)
                            {
                                Class<Internal.IntList> pathClass =
                                    Internal.IntList.class;
                                TypeAdapter<Internal.IntList> path_Adapter =
                                    gson.getAdapter(pathClass);

                                // No cast is needed because the adapter is typed by
                                // Internal.IntList.class.
                                annotation.path_ =
                                    path_Adapter.read(in);
                            }
                            else
                            {
                                // A JSON null sets path_ to null before the null token is
                                // consumed.
                                annotation.path_ = null;
                                in.skipValue();
                            }
                            break;

                        case 1765:
                            if (isNonNull)
                            {
                                try
                                {
                                    annotation.pathMemoizedSerializedSize = in.nextInt();
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            else
                            {
                                in.skipValue();
                            }
                            break;

                        case 391:
                            if (isNonNull)
                            {
                                // true becomes "true", and a number token is read through
                                // nextString as its text, so 42 becomes "42".
                                annotation.sourceFile_ =
                                    in.peek() != JsonToken.BOOLEAN
                                    ? in.nextString()
                                    : Boolean.toString(in.nextBoolean());
                            }
                            else
                            {
                                annotation.sourceFile_ = null;
                                in.skipValue();
                            }
                            break;

                        case 2582:
                            if (isNonNull)
                            {
                                try
                                {
                                    // A value beyond the int range, such as 3000000000, makes
                                    // nextInt throw NumberFormatException.
                                    annotation.begin_ = in.nextInt();
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            else
                            {
                                in.skipValue();
                            }
                            break;

                        case 2971:
                            if (isNonNull)
                            {
                                try
                                {
                                    annotation.end_ = in.nextInt();
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            else
                            {
                                in.skipValue();
                            }
                            break;

                        default:
                            // Remaining ints are delegated, and fromJsonField$2351 must consume
                            // the value before the next entry is read.
                            annotation.fromJsonField$2351(gson, in, field);
                            break;
                    }
                    break;
                }
            }

            in.endObject();

            return annotation;
        }
        else
        {
            // Consumes the null token and returns no message.
            in.nextNull();
            return null;
        }
    }
}
