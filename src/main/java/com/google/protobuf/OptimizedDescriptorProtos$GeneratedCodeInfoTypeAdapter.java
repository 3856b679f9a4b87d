/*
 * Converts DescriptorProtos.GeneratedCodeInfo messages to and from JSON for Gson. write puts only
 * the annotation_ list into the object, through an adapter from a_2.a, and then lets
 * toJsonBody$2351 write into the open object. read fills annotation_ from entry 4656 and skips
 * three listed ints. Every other int, 715 included, goes to fromJsonField$2351.
 */
package com.google.protobuf;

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

@SuppressWarnings("unchecked")
public class OptimizedDescriptorProtos$GeneratedCodeInfoTypeAdapter extends TypeAdapter
implements f
{
    private Gson gson;
    private d fieldWriter;
    private b fieldReader;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$GeneratedCodeInfoTypeAdapter(Gson gson,
                                                                  b fieldReader,
                                                                  d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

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
            DescriptorProtos.GeneratedCodeInfo generatedCodeInfo =
                (DescriptorProtos.GeneratedCodeInfo)value;

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry writer.
            d fieldWriter = this.fieldWriter;

            out.beginObject();

            // 1) Write the annotation value.
            // The field is written unless it refers to the message itself.
            if ((Object)generatedCodeInfo != generatedCodeInfo.annotation_)
            {
                // 4656 must match the read case that assigns annotation_.
                fieldWriter.a(out, 4656);

                DescriptorProtos$GeneratedCodeInfoannotation_TypeToken annotationToken =
                    new DescriptorProtos$GeneratedCodeInfoannotation_TypeToken();
                // a_2.a receives the token and the current list, and the raw adapter it returns
                // writes the list.
                TypeAdapter annotation_Adapter =
                    a_2.a(gson, annotationToken, generatedCodeInfo.annotation_);

                annotation_Adapter.write(out, generatedCodeInfo.annotation_);
            }

            // Runs before endObject, so its output joins this object.
            generatedCodeInfo.toJsonBody$2351(gson, out, fieldWriter);

            out.endObject();
        }
    }


    /**
     * Returns null for a JSON null. Otherwise it returns a new GeneratedCodeInfo whose annotation_
     * is set only if the object has that entry.
     */
    @Override
    public Object read(JsonReader in)
        throws IOException
    {
        // Read an object unless the next token is null.
        if (in.peek() != JsonToken.NULL)
        {
            DescriptorProtos.GeneratedCodeInfo generatedCodeInfo =
                new DescriptorProtos.GeneratedCodeInfo();

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry reader.
            b fieldReader = this.fieldReader;

            in.beginObject();

            while (in.hasNext())
            {
                int field = fieldReader.a(in);

                while (true)
                {
                    boolean isNonNull = (in.peek() != JsonToken.NULL);

                    switch (field)
                    {
                        // Entries with these ints are discarded without changing the message.
                        case 498:
                        case 4263:
                        case 4417:
                            // Not read here: the value is skipped.
                            in.skipValue();
                            break;

                        case 4656:
                            if (isNonNull)
                            {
                                DescriptorProtos$GeneratedCodeInfoannotation_TypeToken annotationToken =
                                    new DescriptorProtos$GeneratedCodeInfoannotation_TypeToken();
                                TypeAdapter annotation_Adapter =
                                    gson.getAdapter(annotationToken);

                                // The cast is needed because the token-based adapter is raw.
                                generatedCodeInfo.annotation_ =
                                    (Internal.ProtobufList)annotation_Adapter.read(in);
                            }
                            else
                            {
                                // A JSON null sets annotation_ to null before the null token is
                                // consumed.
                                generatedCodeInfo.annotation_ = null;
                                in.skipValue();
                            }
                            break;

                        default:
                            // Every other int is delegated, and its value must be consumed there.
                            generatedCodeInfo.fromJsonField$2351(gson, in, field);
                            break;
                    }
                    // Leaves the single-pass inner loop once the switch has handled the entry.
                    break;
                }
            }

            in.endObject();

            return generatedCodeInfo;
        }
        else
        {
            in.nextNull();
            return null;
        }
    }
}
