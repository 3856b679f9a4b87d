package com.google.rpc;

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
 * Gson type adapter for ResourceInfo.
 */
public class OptimizedResourceInfoTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set by the constructor; read and write use it without a null check.
     */
    private Gson gson;

    private b       fieldNameIndex;
    /**
     * Each number written here must match a case in read.
     */
    private d       fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedResourceInfoTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldNameIndex  = fieldNameIndex;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter out, Object object) throws IOException
    {
        // Handle null objects.
        if (object == null)
        {
            out.nullValue();
            return;
        }

        ResourceInfo resourceInfo = (ResourceInfo)object;

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        d               fieldNameWriter = this.fieldNameWriter;

        // Write the object as a JSON object.
        out.beginObject();

        // Write this class's own fields.
        if ((Object)resourceInfo != resourceInfo.resourceType_) { fieldNameWriter.a(out, 778); out.value(resourceInfo.resourceType_); }
        if ((Object)resourceInfo != resourceInfo.resourceName_) { fieldNameWriter.a(out, 411); out.value(resourceInfo.resourceName_); }
        if ((Object)resourceInfo != resourceInfo.owner_) { fieldNameWriter.a(out, 19); out.value(resourceInfo.owner_); }
        // 3533 is also the description_ number in the Violation adapter, so the number follows the
        // field name, not the class.
        if ((Object)resourceInfo != resourceInfo.description_) { fieldNameWriter.a(out, 3533); out.value(resourceInfo.description_); }

        // Write the rest of the fields.
        resourceInfo.toJsonBody$2351(gson, out, fieldNameWriter);

        // Closes the object only after toJsonBody$2351 has written the other fields.
        out.endObject();
    }


    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Are we reading a JSON null object?
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Create a bare JSON object.
        ResourceInfo resourceInfo = new ResourceInfo();

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        b               fieldNameIndex  = this.fieldNameIndex;

        // Read in the serialized values and fill out the JSON object.
        in.beginObject();
        while (in.hasNext())
        {
            // Read the next field name as a field number.
            int fieldNumber = fieldNameIndex.a(in);

            // Peek once to see whether the value is null.
            boolean nextTokenIsNotNull;
            do
            {
                nextTokenIsNotNull = in.peek() != JsonToken.NULL;
            }
            while (false);

            // Process the field depending on its number.
            switch (fieldNumber)
            {
                // A JSON boolean is stored as text, so false becomes "false". A JSON null clears
                // the field to null.
                case 778: { if (nextTokenIsNotNull) resourceInfo.resourceType_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { resourceInfo.resourceType_ = null; in.nextNull();} break; }
                case 411: { if (nextTokenIsNotNull) resourceInfo.resourceName_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { resourceInfo.resourceName_ = null; in.nextNull();} break; }
                case 19: { if (nextTokenIsNotNull) resourceInfo.owner_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { resourceInfo.owner_ = null; in.nextNull();} break; }
                case 3533: { if (nextTokenIsNotNull) resourceInfo.description_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { resourceInfo.description_ = null; in.nextNull();} break; }

                // Any other number, including an unknown name, goes to the object itself.
                default:
                {
                    // Let the object handle the remaining fields.
                    resourceInfo.fromJsonField$2351(gson, in, fieldNumber);
                    break;
                }
            }
        }

        // Reached once in.hasNext() reports no further fields.
        in.endObject();

        return resourceInfo;
    }
}
