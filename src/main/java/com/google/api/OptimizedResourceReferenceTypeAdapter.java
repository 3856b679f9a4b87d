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

    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object)
    throws IOException
    {
        // Null objects can be written directly.
        if (object == null)
        {
            writer.e();
            return;
        }

        // Early references to objects and helpers.
        ResourceReference resourceReference = (ResourceReference)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        writer.c();

        // Write the type field.
        if ((Object)resourceReference != resourceReference.type_)
        {
            // Index 4884 must match the type_ case in read.
            tagWriter.a(writer, 4884);
            writer.b(resourceReference.type_);
        }

        // Write the childType field.
        if ((Object)resourceReference != resourceReference.childType_)
        {
            tagWriter.a(writer, 3221);
            writer.b(resourceReference.childType_);
        }

        // Extra fields are emitted inside the object before it closes.
        resourceReference.toJsonBody(gson, writer, tagWriter);

        writer.d();
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Deserialize null objects.
        if (reader.f() == JsonToken.NULL)
        {
            reader.o();

            return null;
        }

        // Create the new object and cache a few references.
        ResourceReference resourceReference = new ResourceReference();
        Gson              gson         = this.gson;
        b                 fieldIndexer = this.fieldIndexer;

        reader.c();

        // Read all fields from the given JSON object.
        while (reader.e())
        {
            // Find the field index first.
            int index = fieldIndexer.a(reader);

            // Check whether the value isn't a JSON null.
            boolean isValueIncluded = reader.f() != JsonToken.NULL;

            switch (index)
            {
                case       4884: // type_
                    if (isValueIncluded)
                    {
                        // A boolean token is stored as "true" or "false". Other tokens go through
                        // the string read.
                        resourceReference.type_ = reader.f() != JsonToken.BOOLEAN ?
                            reader.i() :
                            Boolean.toString(reader.j());
                    }
                    else
                    {
                        // A JSON null sets the field to null, and the null is then consumed below.
                        resourceReference.type_ = null;

                        // Skip past the JSON null.
                        reader.k();
                    }
                    break;

                case       3221: // childType_
                    if (isValueIncluded)
                    {
                        resourceReference.childType_ = reader.f() != JsonToken.BOOLEAN ?
                            reader.i() :
                            Boolean.toString(reader.j());
                    }
                    else
                    {
                        resourceReference.childType_ = null;

                        // Skip past the JSON null.
                        reader.k();
                    }
                    break;

                // Known names whose values are skipped.
                case       4263:
                case        197:
                case       4417:
                case       2646:
                    // Skip the value of a field that isn't read here.
                    reader.k();
                    break;

                default:
                    // Other indexes go to the object, which must consume one value to keep the
                    // reader aligned.
                    resourceReference.fromJsonField(gson, reader, index);
            }
        }

        reader.d();

        return resourceReference;
    }
}
