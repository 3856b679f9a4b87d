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
 * Gson type adapter for QuotaFailure.Violation.
 */
public class OptimizedQuotaFailure$ViolationTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set by the constructor; read and write use it without a null check.
     */
    private Gson gson;

    /**
     * Maps an incoming field name to the number used in the switch in read.
     */
    private b       fieldNameIndex;
    /**
     * Writes a field name from its number; the numbers must match those used in read.
     */
    private d       fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedQuotaFailure$ViolationTypeAdapter(Gson gson,
                                                      b fieldNameIndex,
                                                      d fieldNameWriter)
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

        // Throws ClassCastException for any other type.
        QuotaFailure.Violation violation = (QuotaFailure.Violation)object;

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        d               fieldNameWriter = this.fieldNameWriter;

        // Write the object as a JSON object.
        out.beginObject();

        // Write this class's own fields.
        if ((Object)violation != violation.subject_) { fieldNameWriter.a(out, 3147); out.value(violation.subject_); }
        // Same number as the case in read, so this value comes back into description_ on the next
        // read.
        if ((Object)violation != violation.description_) { fieldNameWriter.a(out, 3533); out.value(violation.description_); }

        // Write the rest of the fields.
        violation.toJsonBody$2351(gson, out, fieldNameWriter);

        // Must close the object opened above, after toJsonBody$2351 has written its fields.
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
        QuotaFailure.Violation violation = new QuotaFailure.Violation();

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
                // A JSON boolean is stored as text: true becomes "true". A JSON null clears the
                // field to null.
                case 3147: { if (nextTokenIsNotNull) violation.subject_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { violation.subject_ = null; in.nextNull();} break; }
                case 3533: { if (nextTokenIsNotNull) violation.description_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { violation.description_ = null; in.nextNull();} break; }

                // Numbers with no case here, including unknown names, go to the object itself.
                default:
                {
                    // Let the object handle the remaining fields.
                    violation.fromJsonField$2351(gson, in, fieldNumber);
                    break;
                }
            }
        }

        // Reached only once in.hasNext() returns false, after every field in the object has been
        // handled.
        in.endObject();

        return violation;
    }
}
