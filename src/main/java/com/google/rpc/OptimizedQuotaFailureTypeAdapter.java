package com.google.rpc;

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
 * Gson type adapter for QuotaFailure.
 */
public class OptimizedQuotaFailureTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set by the constructor; read and write use it without a null check.
     */
    private Gson gson;

    private b       fieldNameIndex;
    /**
     * Field numbers written here must match the cases in read.
     */
    private d       fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedQuotaFailureTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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

        QuotaFailure quota_failure = (QuotaFailure)object;

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        d               fieldNameWriter = this.fieldNameWriter;

        // Write the object as a JSON object.
        out.beginObject();

        // Write this class's own fields.
        if ((Object)quota_failure != quota_failure.violations_) { fieldNameWriter.a(out, 4605); a_2.a(gson, new QuotaFailureviolations_TypeToken(), quota_failure.violations_).write(out, quota_failure.violations_); }

        // Write the rest of the fields.
        quota_failure.toJsonBody$2351(gson, out, fieldNameWriter);

        // Must close the object only after toJsonBody$2351 has written the remaining fields.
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
        QuotaFailure quota_failure = new QuotaFailure();

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        b               fieldNameIndex  = this.fieldNameIndex;

        // Read in the serialized values and fill out the JSON object.
        in.beginObject();
        while (in.hasNext())
        {
            // Read the next field name as a field number.
            int fieldNumber = fieldNameIndex.a(in);

            // Note whether the next value is a JSON null.
            boolean nextTokenIsNotNull = in.peek() != JsonToken.NULL;

            // Process the field depending on its number.
            switch (fieldNumber)
            {
                // The whole list is replaced, not added to. A JSON null sets violations_ to null,
                // not to an empty list.
                case 4605: { if (nextTokenIsNotNull) quota_failure.violations_ = (Internal.ProtobufList)gson.getAdapter(new QuotaFailureviolations_TypeToken()).read(in); else { quota_failure.violations_ = null; in.nextNull();} break; }

                // Any number other than 4605 is passed to the object itself.
                default:
                {
                    // Let the object handle the remaining fields.
                    quota_failure.fromJsonField$2351(gson, in, fieldNumber);
                    break;
                }
            }
        }

        in.endObject();

        return quota_failure;
    }
}
