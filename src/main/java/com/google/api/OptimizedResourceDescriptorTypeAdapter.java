/*
 * Converts ResourceDescriptor objects to and from JSON objects with Gson's streaming API. write
 * puts each known field under a number handed to tagWriter, then calls toJsonBody before closing
 * the object. read switches on the number fieldIndexer yields for each incoming name, so each
 * field needs one number shared by both methods, for example 4884 for type_ and 4883 for history_.
 * Unlisted numbers go to fromJsonField, and a fixed set is skipped without being stored.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

public class OptimizedResourceDescriptorTypeAdapter
extends    TypeAdapter
implements f
{
    private b            fieldIndexer;
    private Gson         gson;
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedResourceDescriptorTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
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
            // A null descriptor is written as a plain JSON null, which read turns back into null.
            writer.nullValue();
            return;
        }

        // Early references to objects and helpers.
        ResourceDescriptor resourceDescriptor = (ResourceDescriptor)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        // toJsonBody below writes into this same object, so the open and close calls must enclose
        // it.
        writer.beginObject();

        // Write the type field.
        if ((Object)resourceDescriptor != resourceDescriptor.type_)
        {
            // 4884 and 4883 are close but separate numbers; read tells type_ and history_ apart by
            // them alone.
            tagWriter.a(writer, 4884);
            writer.value(resourceDescriptor.type_);
        }

        // Write the pattern field.
        if ((Object)resourceDescriptor != resourceDescriptor.pattern_)
        {
            tagWriter.a(writer, 1984);
            // The pattern list uses the ResourceDescriptorpattern_TypeToken type, as read does at
            // case 1107, so both directions agree on its form.
            a_2.a(gson, new ResourceDescriptorpattern_TypeToken(), resourceDescriptor.pattern_).write(writer, resourceDescriptor.pattern_);
        }

        // Write the nameField field.
        if ((Object)resourceDescriptor != resourceDescriptor.nameField_)
        {
            tagWriter.a(writer, 2169);
            writer.value(resourceDescriptor.nameField_);
        }

        // Write the history field.
        tagWriter.a(writer, 4883);
        // history_ is an int written with no condition, so 0 still appears; read takes it back
        // with nextInt.
        writer.value(Integer.valueOf(resourceDescriptor.history_));

        // Write the plural field.
        if ((Object)resourceDescriptor != resourceDescriptor.plural_)
        {
            tagWriter.a(writer, 4239);
            writer.value(resourceDescriptor.plural_);
        }

        // Write the singular field.
        if ((Object)resourceDescriptor != resourceDescriptor.singular_)
        {
            tagWriter.a(writer, 3180);
            writer.value(resourceDescriptor.singular_);
        }

        // Anything written here follows the listed fields inside the same JSON object.
        resourceDescriptor.toJsonBody(gson, writer, tagWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Deserialize null objects.
        if (reader.peek() == JsonToken.NULL)
        {
            // Consuming the null keeps the reader lined up for the caller.
            reader.skipValue();

            return null;
        }

        // Create the new object and cache a few references.
        ResourceDescriptor resourceDescriptor = new ResourceDescriptor();
        Gson              gson         = this.gson;
        b                 fieldIndexer = this.fieldIndexer;

        // Any token other than an object start makes beginObject throw IllegalStateException.
        reader.beginObject();

        // Read all fields from the given JSON object.
        while (reader.hasNext())
        {
            // Find the field index first.
            int index = fieldIndexer.a(reader);

            // Check whether the value isn't a JSON null.
            boolean isValueIncluded = reader.peek() != JsonToken.NULL;

            // The name is already consumed at this point, so each case reads exactly one value,
            // and a null case must call nextNull to move past it.
            switch (index)
            {
                case       4884: // type_
                    if (isValueIncluded)
                    {
                        // A JSON boolean becomes its text, so false is stored as "false"; a number
                        // such as 7 becomes "7".
                        resourceDescriptor.type_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        resourceDescriptor.type_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       1984: // pattern_
                    if (isValueIncluded)
                    {
                        // A JSON null sets the list field itself to null, not to an empty list.
                        resourceDescriptor.pattern_ = (Internal.ProtobufList)gson.getAdapter(new ResourceDescriptorpattern_TypeToken()).read(reader);
                    }
                    else
                    {
                        resourceDescriptor.pattern_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       2169: // nameField_
                    if (isValueIncluded)
                    {
                        resourceDescriptor.nameField_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        resourceDescriptor.nameField_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       4883: // history_
                    // For a null value history_ is left alone and keeps what the constructor gave
                    // it.
                    if (isValueIncluded)
                    {
                        try
                        {
                            // nextInt accepts a number or numeric string that fits an int; 1.5 or
                            // 3000000000 throws NumberFormatException, which is rethrown as
                            // JsonSyntaxException so callers see Gson's usual parse error.
                            resourceDescriptor.history_ = reader.nextInt();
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

                case       4239: // plural_
                    if (isValueIncluded)
                    {
                        resourceDescriptor.plural_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        resourceDescriptor.plural_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       3180: // singular_
                    if (isValueIncluded)
                    {
                        resourceDescriptor.singular_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        resourceDescriptor.singular_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // These numbers are known but their values are discarded, so they never reach
                // fromJsonField; skipValue also passes over nested objects and arrays.
                case       4972:
                case       1510:
                case       3562:
                case       4263:
                case       1344:
                case       4417:
                case       2111:
                case        197:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Any other number goes to the object together with the reader; the loop then
                    // expects the reader on the next name or on the end of the object.
                    resourceDescriptor.fromJsonField(gson, reader, index);
            }
        }

        reader.endObject();

        // Errors propagate out of the loop, so only a fully read object is returned.
        return resourceDescriptor;
    }
}
