package com.google.api;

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

/**
 * Gson type adapter for Property. Strings and the int type_ share the index numbering used by
 * read.
 */
public class OptimizedPropertyTypeAdapter
extends    TypeAdapter
implements f
{
    private b            fieldIndexer;
    private Gson         gson;
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedPropertyTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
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
        Property property = (Property)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        writer.beginObject();

        // Write the name field.
        if ((Object)property != property.name_)
        {
            tagWriter.a(writer, 2707);
            writer.value(property.name_);
        }

        // Write the type field.
        tagWriter.a(writer, 4884);
        writer.value(Integer.valueOf(property.type_));

        // Write the description field.
        if ((Object)property != property.description_)
        {
            tagWriter.a(writer, 3533);
            writer.value(property.description_);
        }

        // Extra fields are emitted before the object is closed.
        property.toJsonBody(gson, writer, tagWriter);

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
        Property property = new Property();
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
                case       2707: // name_
                    if (isValueIncluded)
                    {
                        // A boolean token becomes "true" or "false" instead of failing the string
                        // read.
                        property.name_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        property.name_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       4884: // type_
                    if (isValueIncluded)
                    {
                        try
                        {
                            // A number that does not fit the int read surfaces as a
                            // NumberFormatException. It is rethrown as JsonSyntaxException so
                            // callers see a Gson parse error.
                            property.type_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3533: // description_
                    if (isValueIncluded)
                    {
                        property.description_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        property.description_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // Known names whose values are skipped and never stored.
                case        197:
                case       3708:
                case       3897:
                case       4263:
                case       4417:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Unmatched indexes are handed to the object, which must consume the value.
                    property.fromJsonField(gson, reader, index);
            }
        }

        reader.endObject();

        return property;
    }
}
