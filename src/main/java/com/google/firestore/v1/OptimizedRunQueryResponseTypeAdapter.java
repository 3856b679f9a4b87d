/*
 * Converts a RunQueryResponse to and from a JSON object with Gson's streaming API. read creates a
 * RunQueryResponse and switches on the int that fieldNumbers yields for each member. It fills
 * transaction_, document_, readTime_ and skippedResults_ through fixed types, so unlike case-based
 * messages their order in the input does not matter. Six numbers are skipped and any other goes to
 * fromJsonField$2351. write emits transaction, document, readTime and skippedResults in that
 * order, then toJsonBody$2351 appends the rest.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRunQueryResponseTypeAdapter extends TypeAdapter implements f
{
    /**
     * Set once by the constructor; read and write copy them into locals.
     */
    private Gson gson;
    private d    fieldWriter;
    private b    fieldNumbers;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedRunQueryResponseTypeAdapter(Gson gson, b fieldNumbers, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldNumbers = fieldNumbers;
        this.fieldWriter  = fieldWriter;
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null gives a null response and consumes the token.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        RunQueryResponse object = new RunQueryResponse();
        Gson gson = this.gson;
        b fieldNumbers = this.fieldNumbers;

        reader.beginObject();
        while (reader.hasNext())
        {
            int fieldNumber = fieldNumbers.a(reader);

            while (true) {
                boolean isNonNull = (reader.peek() != JsonToken.NULL);

                switch (fieldNumber)
                {
                    case 1241: // skippedResults
                    {
                        if (isNonNull)
                        {
                            try
                            {
                                // 7, "7" or 7.0 are accepted, while 7.5 or a value beyond int
                                // range throws NumberFormatException, rethrown as
                                // JsonSyntaxException.
                                object.skippedResults_ = reader.nextInt();
                            }
                            catch (NumberFormatException exception)
                            {
                                throw new JsonSyntaxException(exception);
                            }
                            break;
                        }
                        // A null count leaves skippedResults_ as it was instead of resetting it.
                        reader.nextNull();
                        break;
                    }
                    case 1590: // document
                    {
                        if (isNonNull)
                        {
                            // The nested object is read by whatever adapter Gson holds for
                            // Document; a null instead clears document_.
                            TypeAdapter adapter = gson.getAdapter(Document.class);
                            object.document_ = (Document) adapter.read(reader);
                            break;
                        }
                        object.document_ = null;
                        reader.nextNull();
                        break;
                    }
                    case 2003:
                    case 3040:
                    case 3933:
                    case 4263:
                    case 4417:
                    case 4534:
                        // These six numbers are consumed and discarded.
                        reader.skipValue();
                        break;
                    case 3481: // readTime
                    {
                        if (isNonNull)
                        {
                            // readTime_ goes through Gson's Timestamp adapter; a null clears it
                            // before nextNull consumes the token.
                            TypeAdapter adapter = gson.getAdapter(Timestamp.class);
                            object.readTime_ = (Timestamp) adapter.read(reader);
                            break;
                        }
                        object.readTime_ = null;
                        reader.nextNull();
                        break;
                    }
                    case 4568:
                    {
                        if (isNonNull)
                        {
                            TypeAdapter adapter = gson.getAdapter(ByteString.class);
                            // transaction_ is read through Gson's ByteString adapter, and an
                            // explicit null clears it.
                            object.transaction_ = (ByteString) adapter.read(reader);
                            break;
                        }
                        object.transaction_ = null;
                        reader.nextNull();
                        break;
                    }
                    default:
                    {
                        // Unlisted numbers go to the object's handler, which must leave the reader
                        // past the value.
                        object.fromJsonField$2351(gson, reader, fieldNumber);
                        break;
                    }
                }
                break;
            }
        }

        reader.endObject();

        return object;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException
    {
        // A null response is written as JSON null, matching read.
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        RunQueryResponse instance = (RunQueryResponse) value;
        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // No value here depends on another, so this write order is only the output order and read
        // accepts any order.
        if ((Object) instance != instance.transaction_)
        {
            fieldWriter.a(writer, 4568);
            a_2.a(gson, ByteString.class, instance.transaction_).write(writer, instance.transaction_);
        }

        if ((Object) instance != instance.document_)
        {
            fieldWriter.a(writer, 1590);
            a_2.a(gson, Document.class, instance.document_).write(writer, instance.document_);
        }

        if ((Object) instance != instance.readTime_)
        {
            fieldWriter.a(writer, 3481);
            a_2.a(gson, Timestamp.class, instance.readTime_).write(writer, instance.readTime_);
        }

        // skippedResults_ is written unconditionally, so a count of 0 still appears as the number
        // 0.
        fieldWriter.a(writer, 1241);
        writer.value(Integer.valueOf(instance.skippedResults_));

        // Remaining members are appended before endObject closes the object.
        instance.toJsonBody$2351(gson, writer, fieldWriter);

        writer.endObject();
    }
}
