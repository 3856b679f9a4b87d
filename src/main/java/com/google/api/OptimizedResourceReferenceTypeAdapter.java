package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for ResourceReference, which has two string fields plus whatever toJsonBody
 * and fromJsonField add.
 */
public class OptimizedResourceReferenceTypeAdapter
extends    TypeAdapter
implements f
{
    private b            fieldIndexer;
    private Gson         gson;
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedResourceReferenceTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.tagWriter    = tagWriter;
    }

    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object)
    throws IOException
    {
        // Null objects can be written directly.
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        // Early references to objects and helpers.
        ResourceReference resourceReference = (ResourceReference)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        writer.beginObject();

        // Write the type field.
        if ((Object)resourceReference != resourceReference.type_)
        {
            // Index 4884 must match the type_ case in read.
            tagWriter.a(writer, 4884);
            writer.value(resourceReference.type_);
        }

        // Write the childType field.
        if ((Object)resourceReference != resourceReference.childType_)
        {
            tagWriter.a(writer, 3221);
            writer.value(resourceReference.childType_);
        }

        // Extra fields are emitted inside the object before it closes.
        resourceReference.toJsonBody(gson, writer, tagWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Deserialize null objects.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();

            return null;
        }

        // Create the new object and cache a few references.
        ResourceReference resourceReference = new ResourceReference();
        Gson              gson         = this.gson;
        b                 fieldIndexer = this.fieldIndexer;

        reader.beginObject();

        // Read all fields from the given JSON object.
        while (reader.hasNext())
        {
            // Find the field index first.
            int index = fieldIndexer.a(reader);

            // Check whether the value isn't a JSON null.
            boolean isValueIncluded = reader.peek() != JsonToken.NULL;

            switch (index)
            {
                case       4884: // type_
                    if (isValueIncluded)
                    {
                        // A boolean token is stored as "true" or "false". Other tokens go through
                        // the string read.
                        resourceReference.type_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        // A JSON null sets the field to null, and the null is then consumed below.
                        resourceReference.type_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3221: // childType_
                    if (isValueIncluded)
                    {
                        resourceReference.childType_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        resourceReference.childType_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // Known names whose values are skipped.
                case       4263:
                case        197:
                case       4417:
                case       2646:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Other indexes go to the object, which must consume one value to keep the
                    // reader aligned.
                    resourceReference.fromJsonField(gson, reader, index);
            }
        }

        reader.endObject();

        return resourceReference;
    }
}
