/*
 * Converts RequestMetadata objects to and from JSON objects as a Gson TypeAdapter. write emits
 * callerIp_ and callerSuppliedUserAgent_ under field numbers 1418 and 2721. It then passes the
 * writer to the object's own toJsonBody for the rest of its members before closing the object.
 * read walks the members, turns each name into a number through the name reader and switches on
 * it: this adapter sets the two string fields itself, drops the values under four other numbers,
 * and hands everything else to fromJsonField. The numbers that write passes and read matches must
 * change together, or a field written under one number would come back through the wrong branch.
 */
package com.google.cloud.audit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRequestMetadataTypeAdapter extends TypeAdapter implements f
{
    /**
     * Passed on to toJsonBody and fromJsonField together with the writer or reader, so those
     * methods work with the same Gson instance as this adapter.
     */
    private Gson      gson;
    private d fieldNameWriter;
    private b fieldNameReader;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedRequestMetadataTypeAdapter(Gson gson, b fieldNameReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * The two string fields come first. toJsonBody runs after them but before endObject, so
     * whatever it writes becomes members of the same JSON object.
     */
    @Override
    public void write(JsonWriter writer, Object instance)
        throws IOException
    {
        // Intercept NULLs.
        if (instance == null)
        {
            writer.nullValue();
            return;
        }

        // Write the instance.
        RequestMetadata requestMetadata = (RequestMetadata)instance;
        Gson                 gson       = this.gson;
        d                    fieldNameWriter = this.fieldNameWriter;

        writer.beginObject();

        RequestMetadata defaultInstance = ((RequestMetadata)instance);

        if ((Object)requestMetadata != defaultInstance.callerIp_)
        {
            // Write a field name and value.
            fieldNameWriter.a(writer, 1418);
            // A null callerIp_ reaches writer.value as a null String, which Gson's JsonWriter
            // turns into a JSON null, or drops along with the name when the writer doesn't
            // serialize nulls.
            writer.value(requestMetadata.callerIp_);
        }

        if ((Object)requestMetadata != defaultInstance.callerSuppliedUserAgent_)
        {
            // Write a field name and value.
            fieldNameWriter.a(writer, 2721);
            writer.value(requestMetadata.callerSuppliedUserAgent_);
        }
        // Write the remaining fields.
        requestMetadata.toJsonBody(gson, writer, fieldNameWriter);

        writer.endObject();
    }


    /**
     * Starts from a new RequestMetadata and fills it member by member in whatever order the
     * members arrive. When a name repeats, the last value wins for the two fields set here.
     */
    @Override
    public Object read(JsonReader reader)
        throws IOException
    {
        // Intercept NULLs.
        if (reader.peek() == JsonToken.NULL)
        {
            // Just read the NULL value.
            reader.skipValue();
            return null;
        }

        // Read the instance.
        RequestMetadata requestMetadata = new RequestMetadata();
        Gson                 gson       = this.gson;
        b fieldNameReader = this.fieldNameReader;

        reader.beginObject();

        // Read fields until the end of the object.
        while (reader.hasNext())
        {
            // Map the field name to its number.
            int fieldNameNumber = fieldNameReader.a(reader);

            // The body runs once per member: the switch picks a branch, and the break after it
            // returns control to the outer member loop.
            while (true)
            {
                // The value token is peeked before the switch without being consumed, so each
                // branch can choose between reading a value and consuming a null.
                boolean notNull = reader.peek() != JsonToken.NULL;

                switch (fieldNameNumber)
                {
                    case 2721: // callerSuppliedUserAgent

                        if (notNull)
                        {
                            JsonToken peek = reader.peek();
                            // A boolean is stored as its text, so true becomes "true". nextString
                            // also returns numbers as text, so 42 becomes "42". Any other token,
                            // such as an array, makes nextString throw.
                            String subject = peek != JsonToken.BOOLEAN ?
                                reader.nextString() : Boolean.toString(reader.nextBoolean());
                            requestMetadata.callerSuppliedUserAgent_ = subject;
                        }
                        else
                        {
                            // An explicit JSON null clears the field. nextNull then consumes the
                            // token so that the next loop turn starts at a member name.
                            requestMetadata.callerSuppliedUserAgent_ = null;
                            reader.nextNull();
                        }
                        break;

                    case 4263:
                    case 4417:
                    case 3205:
                    case 1554:
                        // Values under these four numbers are consumed and thrown away, whatever
                        // their shape, and never reach fromJsonField.
                        reader.skipValue();
                        break;

                    case 1418: // callerIp

                        if (notNull)
                        {
                            JsonToken peek = reader.peek();
                            String subject = peek != JsonToken.BOOLEAN ?
                                reader.nextString() : Boolean.toString(reader.nextBoolean());
                            requestMetadata.callerIp_ = subject;
                        }
                        else
                        {
                            requestMetadata.callerIp_ = null;
                            reader.nextNull();
                        }
                        break;

                    default:
                        // Other fields.
                        requestMetadata.fromJsonField(gson, reader, fieldNameNumber);
                        break;
                }
                break;
            }
        }

        reader.endObject();
        return requestMetadata;
    }
}
