package com.google.rpc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Duration;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson type adapter for RetryInfo.
 */
public class OptimizedRetryInfoTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set by the constructor; read and write use it without a null check.
     */
    private Gson gson;

    private b       fieldNameIndex;
    /**
     * Number 2959, written below, must match the case in read.
     */
    private d       fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedRetryInfoTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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

        RetryInfo retryInfo = (RetryInfo)object;

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        d               fieldNameWriter = this.fieldNameWriter;

        // Write the object as a JSON object.
        out.beginObject();

        // Write this class's own fields.
        if ((Object)retryInfo != retryInfo.retryDelay_) { fieldNameWriter.a(out, 2959); a_2.a(gson, Duration.class, retryInfo.retryDelay_).write(out, retryInfo.retryDelay_); }

        // Write the rest of the fields.
        retryInfo.toJsonBody$2351(gson, out, fieldNameWriter);

        // Closes the object after the fields of toJsonBody$2351.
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
        RetryInfo retryInfo = new RetryInfo();

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        b               fieldNameIndex  = this.fieldNameIndex;

        // Read in the serialized values and fill out the JSON object.
        in.beginObject();
        while (in.hasNext())
        {
            // Read the next field name as a field number.
            int fieldNumber = fieldNameIndex.a(in);

            // Check whether the next value is a JSON null.
            boolean nextTokenIsNotNull = in.peek() != JsonToken.NULL;

            // Process the field depending on its number.
            switch (fieldNumber)
            {
                // A JSON null sets retryDelay_ to null. Any other value goes to the Duration
                // adapter, which must consume it completely.
                case 2959: { if (nextTokenIsNotNull) retryInfo.retryDelay_ = (Duration)gson.getAdapter(Duration.class).read(in); else { retryInfo.retryDelay_ = null; in.nextNull();} break; }

                // Any number other than 2959 is passed to the object.
                default:
                {
                    // Let the object handle the remaining fields.
                    retryInfo.fromJsonField$2351(gson, in, fieldNumber);
                    break;
                }
            }
        }

        // Reached only after in.hasNext() reports no further fields.
        in.endObject();

        return retryInfo;
    }
}
