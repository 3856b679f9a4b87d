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
 * Gson type adapter for Page. The numeric field indexes used in write must match those that the
 * field indexer returns in read, e.g. 2707 for name_ in both.
 */
public class OptimizedPageTypeAdapter
extends    TypeAdapter
implements f
{
    private b            fieldIndexer;
    private Gson         gson;
    private d            tagWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedPageTypeAdapter(Gson gson, b fieldIndexer, d tagWriter)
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
        Page page = (Page)object;
        Gson              gson      = this.gson;
        d                 tagWriter = this.tagWriter;

        // Fields are written between this call and the closing call below. Any extra fields from
        // toJsonBody land inside the same JSON object.
        writer.beginObject();

        // Write the name field.
        if ((Object)page != page.name_)
        {
            tagWriter.a(writer, 2707);
            writer.value(page.name_);
        }

        // Write the content field.
        if ((Object)page != page.content_)
        {
            tagWriter.a(writer, 761);
            writer.value(page.content_);
        }

        // Write the subpages field.
        if ((Object)page != page.subpages_)
        {
            tagWriter.a(writer, 2257);
            // The list is handed to an adapter resolved through Gson for the subpages_ type token,
            // so each element uses its own registered adapter.
            a_2.a(gson, new Pagesubpages_TypeToken(), page.subpages_).write(writer, page.subpages_);
        }

        // Runs after the explicit fields and before the object is closed, so its output stays
        // inside this object.
        page.toJsonBody(gson, writer, tagWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader)
    throws IOException
    {
        // Deserialize null objects.
        if (reader.peek() == JsonToken.NULL)
        {
            // The JSON null is consumed here, so the caller's reader sits past this value when
            // null is returned.
            reader.skipValue();

            return null;
        }

        // Create the new object and cache a few references.
        Page page = new Page();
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
                        // A JSON boolean is stored as the text "true" or "false". Any other token
                        // goes through the string read.
                        page.name_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        page.name_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case        761: // content_
                    if (isValueIncluded)
                    {
                        page.content_ = reader.peek() != JsonToken.BOOLEAN ?
                            reader.nextString() :
                            Boolean.toString(reader.nextBoolean());
                    }
                    else
                    {
                        page.content_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                case       2257: // subpages_
                    if (isValueIncluded)
                    {
                        page.subpages_ = (Internal.ProtobufList)gson.getAdapter(new Pagesubpages_TypeToken()).read(reader);
                    }
                    else
                    {
                        page.subpages_ = null;

                        // Skip past the JSON null.
                        reader.nextNull();
                    }
                    break;

                // These indexes are known names whose values are consumed and dropped. They do not
                // reach fromJsonField and do not change page.
                case       2554:
                case       4263:
                case       3897:
                case       2963:
                case       4417:
                    // Skip the value of a field that isn't read here.
                    reader.skipValue();
                    break;

                default:
                    // Indexes not handled above go to the object itself, which must consume the
                    // value. Otherwise the next name read falls out of step.
                    page.fromJsonField(gson, reader, index);
            }
        }

        reader.endObject();

        return page;
    }
}
