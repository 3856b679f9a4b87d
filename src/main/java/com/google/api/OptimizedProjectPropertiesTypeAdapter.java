package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for ProjectProperties. Index 1412 must mean properties_ in both write and
 * read.
 */
public class OptimizedProjectPropertiesTypeAdapter
extends    TypeAdapter
implements f
{
    private b            fieldIndexer;
    private Gson         gson;
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedProjectPropertiesTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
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
        ProjectProperties projectProperties = (ProjectProperties)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        writer.beginObject();

        // Write the properties field.
        if ((Object)projectProperties != projectProperties.properties_)
        {
            tagWriter.a(writer, 1412);
            // The list is written through the adapter Gson resolves for the properties_ type
            // token.
            a_2.a(gson, new ProjectPropertiesproperties_TypeToken(), projectProperties.properties_).write(writer, projectProperties.properties_);
        }

        // Extra fields are written before the object is closed, so they stay inside it.
        projectProperties.toJsonBody(gson, writer, tagWriter);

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
        ProjectProperties projectProperties = new ProjectProperties();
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
                case       1412: // properties_
                    if (isValueIncluded)
                    {
                        projectProperties.properties_ = (Internal.ProtobufList)gson.getAdapter(new ProjectPropertiesproperties_TypeToken()).read(reader);
                    }
                    else
                    {
                        // A JSON null clears the list reference rather than leaving an empty list.
                        projectProperties.properties_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // Known names whose values are skipped, leaving projectProperties unchanged.
                case       3296:
                case       4263:
                case       4417:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Any other index is passed to the object, which must consume exactly one
                    // value.
                    projectProperties.fromJsonField(gson, reader, index);
            }
        }

        reader.endObject();

        return projectProperties;
    }
}
