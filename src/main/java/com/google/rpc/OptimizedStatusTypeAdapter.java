package com.google.rpc;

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

/**
 * Gson type adapter for Status.
 */
public class OptimizedStatusTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set by the constructor; read and write use it without a null check.
     */
    private Gson gson;

    private b       fieldNameIndex;
    /**
     * Numbers written here must match the cases in read.
     */
    private d       fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedStatusTypeAdapter(Gson gson, b fieldNameIndex, d fieldNameWriter)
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

        Status status = (Status)object;

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        d               fieldNameWriter = this.fieldNameWriter;

        // Write the object as a JSON object.
        out.beginObject();

        // Write this class's own fields.
        fieldNameWriter.a(out, 3386); out.value(Integer.valueOf(status.code_));
        if ((Object)status != status.message_) { fieldNameWriter.a(out, 790); out.value(status.message_); }
        // A new type token on each call carries the element type Any of the details list.
        if ((Object)status != status.details_) { fieldNameWriter.a(out, 1236); a_2.a(gson, new Statusdetails_TypeToken(), status.details_).write(out, status.details_); }

        // Write the rest of the fields.
        status.toJsonBody$2351(gson, out, fieldNameWriter);

        // Closes the object after toJsonBody$2351 has written its fields.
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
        Status status = new Status();

        // Extract some frequently needed parameters.
        Gson            gson            = this.gson;
        b               fieldNameIndex  = this.fieldNameIndex;

        // Read in the serialized values and fill out the JSON object.
        in.beginObject();
        while (in.hasNext())
        {
            // Read the next field name as a field number.
            int fieldNumber = fieldNameIndex.a(in);

            // The values of the listed field numbers are skipped.
            boolean nextTokenIsNotNull = in.peek() != JsonToken.NULL;
            if (fieldNumber == 1056 || fieldNumber == 2291 || fieldNumber == 2624 || fieldNumber == 4263 || fieldNumber == 4417)
            {
                in.skipValue();
                continue;
            }

            // Process the field depending on its number.
            switch (fieldNumber)
            {
                // A number that does not fit is reported as JsonSyntaxException, not
                // NumberFormatException. A JSON null leaves code_ at the value set by the Status
                // constructor.
                case 3386: { if (nextTokenIsNotNull) { try { status.code_ = in.nextInt(); } catch (NumberFormatException e) { throw new JsonSyntaxException(e); } } else { in.nextNull(); } break; }
                case 790: { if (nextTokenIsNotNull) status.message_ = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); else { status.message_ = null; in.nextNull();} break; }
                // The whole list is replaced; a JSON null sets details_ to null, not to an empty
                // list.
                case 1236: { if (nextTokenIsNotNull) status.details_ = (Internal.ProtobufList)gson.getAdapter(new Statusdetails_TypeToken()).read(in); else { status.details_ = null; in.nextNull();} break; }

                // Unmatched numbers, including unknown names, go to the object itself.
                default:
                {
                    // Let the object handle the remaining fields.
                    status.fromJsonField$2351(gson, in, fieldNumber);
                    break;
                }
            }
        }

        // Reached only after in.hasNext() reports no further fields.
        in.endObject();

        return status;
    }
}
