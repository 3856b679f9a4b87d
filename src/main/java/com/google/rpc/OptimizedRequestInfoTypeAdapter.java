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
 * Gson type adapter for RequestInfo.
 */
public class OptimizedRequestInfoTypeAdapter extends TypeAdapter implements f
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
    public OptimizedRequestInfoTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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

        RequestInfo requestInfo = (RequestInfo)object;

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        d               fieldNameWriter = this.fieldNameWriter;

        // Write the object as a JSON object.
        out.beginObject();

        // Write this class's own fields.
        if ((Object)requestInfo != requestInfo.requestId_) { fieldNameWriter.a(out, 2492); out.value(requestInfo.requestId_); }
        if ((Object)requestInfo != requestInfo.servingData_) { fieldNameWriter.a(out, 1286); out.value(requestInfo.servingData_); }

        // Write the rest of the fields.
        requestInfo.toJsonBody$2351(gson, out, fieldNameWriter);

        // Closes the object only after the fields of toJsonBody$2351.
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
        RequestInfo requestInfo = new RequestInfo();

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
            boolean nextTokenIsNotNull;
            do
            {
                nextTokenIsNotNull = in.peek() != JsonToken.NULL;
            }
            while (false);

            // Process the field depending on its number.
            switch (fieldNumber)
            {
                // A JSON boolean is kept as its text, so true becomes "true". A JSON null sets the
                // field to null.
                case 2492: { if (nextTokenIsNotNull) requestInfo.requestId_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { requestInfo.requestId_ = null; in.nextNull();} break; }
                case 1286: { if (nextTokenIsNotNull) requestInfo.servingData_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { requestInfo.servingData_ = null; in.nextNull();} break; }

                // Names not matched above, including unknown ones, are handed to the object.
                default:
                {
                    // Let the object handle the remaining fields.
                    requestInfo.fromJsonField$2351(gson, in, fieldNumber);
                    break;
                }
            }
        }

        // Reached only after in.hasNext() reports no further fields.
        in.endObject();

        return requestInfo;
    }
}
