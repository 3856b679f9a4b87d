/*
 * Converts a ListenResponse to and from a JSON object with Gson's streaming API. write puts out
 * responseTypeCase_ and then the responseType_ value, each after a number given to fieldWriter,
 * and then lets the message write its remaining content. read takes a number for each name from
 * fieldReader, and the switch fills the case or the value, drops values for nine other numbers, or
 * defers to fromJsonField$2351. The class used to read responseType_ comes from the case already
 * read, so the case must appear before the value.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * This is a specialized, optimized type adapter.
 */
public class OptimizedListenResponseTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Assigned only in the constructor: write uses gson and fieldWriter, and read uses gson and
     * fieldReader.
     */
    private Gson gson;
    private b    fieldReader;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListenResponseTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
    {
        this.gson        = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        // Handle null values explicitly.
        if (object == null)
        {
            // A null message is written as JSON null, and read returns null for it.
            writer.nullValue();
            return;
        }


        ListenResponse message = (ListenResponse)object;
        Gson           gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Write the field values.

        fieldWriter.a(writer, 2329);
        // Always written, and ahead of the value, so that read knows the class before it reaches
        // responseType_.
        writer.value(Integer.valueOf(message.responseTypeCase_));


        // A null responseType_ still passes, because only the message itself fails the test.
        if (message != message.responseType_)
        {
            fieldWriter.a(writer, 3771);
            java.lang.Object value = message.responseType_;
            // Since the field is declared Object, a_2.a gets Object.class and the value, and the
            // result, cast to an adapter, writes it.
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) a_2.a(gson, Object.class, value);
            typeAdapter.write(writer, value);
        }


        // Write the remaining fields.
        message.toJsonBody$2351(gson, writer, fieldWriter);

        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // Handle null values explicitly.
        if (reader.peek() == JsonToken.NULL)
        {
            // The null token is consumed to keep the caller's reader positioned correctly.
            reader.nextNull();

            return null;
        }


        ListenResponse message = new ListenResponse();
        Gson           gson    = this.gson;
        b fieldReader = this.fieldReader;

        // Read the fields from the JSON object.

        reader.beginObject();
        while (reader.hasNext())
        {
            // Read the next field number.
            int fieldNumber = fieldReader.a(reader);
field:
            while (true)
            {
                // Taken before the switch so that each case can spot a JSON null without consuming
                // it.
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 2329:
                        if (notNull)
                        {
                            try
                            {
                                // A value that does not fit an int, such as 2.5, raises
                                // NumberFormatException, and that is rethrown as
                                // JsonSyntaxException.
                                message.responseTypeCase_ = reader.nextInt();
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            // A null case leaves responseTypeCase_ as the new message held it.
                            reader.skipValue();
                        }
                        break field;
                    case 4135:
                    case 720:
                    case 4263:
                        reader.skipValue();
                        // The values for these numbers are read past and discarded.
                        break field;
                    case 4312:
                    case 4417:
                        reader.skipValue();
                        break field;
                    case 3771:
                        if (notNull)
                        {
                            // The case, written first, picks the written class.
                            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>)gson.getAdapter((Class<?>) (message.responseTypeCase_ == 2 ? TargetChange.class
                                    : message.responseTypeCase_ == 3 ? DocumentChange.class
                                    : message.responseTypeCase_ == 4 ? DocumentDelete.class
                                    : message.responseTypeCase_ == 5 ? ExistenceFilter.class
                                    : message.responseTypeCase_ == 6 ? DocumentRemove.class : Object.class));
                            // For example, a case of 5 read earlier makes this an ExistenceFilter.
                            // A case of 0, 1 or 7, or one that arrives after the value, reads it
                            // in Gson's generic Object form.
                            Object value = (Object) typeAdapter.read(reader);
                            message.responseType_ = value;
                        }
                        else
                        {
                            // A null value clears responseType_, and the null token is then
                            // consumed.
                            message.responseType_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 4199:
                    case 817:
                       // These two numbers are skipped as well.
                       reader.skipValue();
                       break field;
                    default:
                        // Other numbers go to the message, which must consume the value itself.
                        message.fromJsonField$2351(gson, reader, fieldNumber);
                        break field;
                }
            }
        }

        reader.endObject();

        return message;
    }
}
