/*
 * Converts DescriptorProtos.FileDescriptorSet messages to and from JSON for Gson. write emits the
 * file_ list and memoizedIsInitialized, each after a fieldWriter.a call with its own int, and then
 * lets toJsonBody$2351 write into the open object. read gets an int for each entry from
 * fieldReader.a, fills file_ or memoizedIsInitialized, skips three listed ints and passes every
 * other int to fromJsonField$2351.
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
public class OptimizedDescriptorProtos$FileDescriptorSetTypeAdapter extends TypeAdapter
implements f
{
    /**
     * Used for the file_ adapter lookups and passed on to the message's JSON body methods.
     */
    private Gson gson;
    /**
     * Used by write only, before each field value and in the toJsonBody$2351 call.
     */
    private d fieldWriter;
    /**
     * Used by read only, once per entry, to pick the switch case.
     */
    private b fieldReader;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$FileDescriptorSetTypeAdapter(Gson gson,
                                                                  b fieldReader,
                                                                  d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * file_ is written before memoizedIsInitialized. The ints 4989 and 715 must match the read
     * cases, or those values are not restored.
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
            DescriptorProtos.FileDescriptorSet fileDescriptorSet =
                (DescriptorProtos.FileDescriptorSet)value;

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry writer.
            d fieldWriter = this.fieldWriter;

            out.beginObject();

            // 1) Write the file value.
            // The field is written unless it refers to the message itself.
            if ((Object)fileDescriptorSet != fileDescriptorSet.file_)
            {
                fieldWriter.a(out, 4989);

                DescriptorProtos$FileDescriptorSetfile_TypeToken fileToken = new DescriptorProtos$FileDescriptorSetfile_TypeToken();
                // a_2.a receives the token together with the current file_ list, and the raw
                // adapter it returns writes that list.
                TypeAdapter file_Adapter =
                    a_2.a(gson, fileToken, fileDescriptorSet.file_);

                file_Adapter.write(out, fileDescriptorSet.file_);
            }

            // 2) Write the memoizedIsInitialized value.
            fieldWriter.a(out, 715);
            out.value(Integer.valueOf(fileDescriptorSet.memoizedIsInitialized));

            // Runs while the object is still open, so its output joins the same JSON object.
            fileDescriptorSet.toJsonBody$2351(gson, out, fieldWriter);

            out.endObject();
        }
    }


    /**
     * Returns null for a JSON null. Otherwise it returns a new FileDescriptorSet in which fields
     * without an entry keep their constructor values.
     */
    @Override
    public Object read(JsonReader in)
        throws IOException
    {
        // Read an object unless the next token is null.
        if (in.peek() != JsonToken.NULL)
        {
            DescriptorProtos.FileDescriptorSet fileDescriptorSet = new DescriptorProtos.FileDescriptorSet();

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry reader.
            b fieldReader = this.fieldReader;

            in.beginObject();

            while (in.hasNext())
            {
                int field = fieldReader.a(in);

                // Runs once per entry, and the trailing break leaves it right after the switch.
                while (true)
                {
                    boolean isNonNull = (in.peek() != JsonToken.NULL);

                    switch (field)
                    {
                        // Entries with these ints are discarded without touching the message.
                        case 92:
                        case 4263:
                        case 4417:
                            // Not read here: the value is skipped.
                            in.skipValue();
                            break;

                        case 4989:
                            if (isNonNull)
                            {
                                DescriptorProtos$FileDescriptorSetfile_TypeToken fileToken =
                                    new DescriptorProtos$FileDescriptorSetfile_TypeToken();
                                TypeAdapter file_Adapter =
                                    gson.getAdapter(fileToken);

                                // The cast is needed because the token-based adapter is raw.
                                fileDescriptorSet.file_ =
                                    (Internal.ProtobufList)file_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorSet.file_ = null;
                                in.skipValue();
                            }
                            break;

                        case 715:
                            if (isNonNull)
                            {
                                try
                                {
                                    // The (byte) cast keeps the low 8 bits, so 1 stays 1 and 257
                                    // becomes 1.
                                    fileDescriptorSet.memoizedIsInitialized = (byte)in.nextInt();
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
                            // Remaining ints are delegated, and that call must consume the value
                            // before the loop reads the next entry.
                            fileDescriptorSet.fromJsonField$2351(gson, in, field);
                            break;
                    }
                    break;
                }
            }

            in.endObject();

            return fileDescriptorSet;
        }
        else
        {
            // Consumes the null token so the caller's reader moves past it.
            in.nextNull();
            return null;
        }
    }
}
