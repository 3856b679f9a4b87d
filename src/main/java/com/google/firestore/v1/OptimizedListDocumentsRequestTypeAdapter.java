/*
 * Converts a ListDocumentsRequest to and from a JSON object with Gson's streaming reader and
 * writer. write puts out the selector case and selector, parent_, collectionId_, pageSize_,
 * pageToken_, orderBy_, mask_ and showMissing_, each after a number passed to fieldWriter, and
 * then lets the message write the rest. read turns each name into a number through fieldReader and
 * switches on it. The selector is held as a plain Object whose class read works out from
 * consistencySelectorCase_, so the case has to be read before the selector. Unmatched numbers go
 * to the message's fromJsonField$2351.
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
public class OptimizedListDocumentsRequestTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Supplied to the constructor and assigned only there.
     */
    private Gson gson;
    /**
     * Only read uses it: the int returned by a(reader) picks the switch case.
     */
    private b    fieldReader;
    /**
     * Only write uses it, before each value, and it is handed on to toJsonBody$2351.
     */
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListDocumentsRequestTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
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


        ListDocumentsRequest message = (ListDocumentsRequest)object;
        Gson                 gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Write the field values.

        fieldWriter.a(writer, 2426);
        // The case number is written ahead of the selector, so read already has
        // consistencySelectorCase_ when the selector arrives. It is written even when it is 0.
        writer.value(Integer.valueOf(message.consistencySelectorCase_));


        // A null selector still takes this branch, since only the message itself fails the test.
        if (message != message.consistencySelector_)
        {
            fieldWriter.a(writer, 3693);
            java.lang.Object value = message.consistencySelector_;
            // Because the field is declared Object, Object.class and the value itself go to a_2.a,
            // and the result is cast to the adapter that writes it.
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) a_2.a(gson, Object.class, value);
            typeAdapter.write(writer, value);
        }


        if ((Object) message != message.parent_)
        {
            fieldWriter.a(writer, 4428);
            // A null parent_ is written as JSON null, since JsonWriter does that for a null
            // String.
            writer.value(message.parent_);
        }


        if ((Object) message != message.collectionId_)
        {
            fieldWriter.a(writer, 1924);
            // Same rule as parent_: a null collectionId_ becomes JSON null.
            writer.value(message.collectionId_);
        }


        fieldWriter.a(writer, 4278);
        // Written with no condition, so a page size of 0 still appears.
        writer.value(Integer.valueOf(message.pageSize_));


        if ((Object) message != message.pageToken_)
        {
            fieldWriter.a(writer, 428);
            writer.value(message.pageToken_);
        }


        if ((Object) message != message.orderBy_)
        {
            fieldWriter.a(writer, 4558);
            // orderBy_ is written as a single string.
            writer.value(message.orderBy_);
        }


        if ((Object) message != message.mask_)
        {
            fieldWriter.a(writer, 2688);
            com.google.firestore.v1.DocumentMask value = message.mask_;
            // Written through a DocumentMask adapter, the same class that read passes to
            // gson.getAdapter for this number.
            TypeAdapter<DocumentMask> typeAdapter = (TypeAdapter<DocumentMask>) a_2.a(gson, DocumentMask.class, value);
            typeAdapter.write(writer, value);
        }


        fieldWriter.a(writer, 3875);
        // Written every time as a JSON true or false.
        writer.value(message.showMissing_);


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
            // The null token is consumed so the reader stays in step for the caller.
            reader.nextNull();

            return null;
        }


        ListDocumentsRequest message = new ListDocumentsRequest();
        Gson                 gson    = this.gson;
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
                // Taken before the switch, so each case can tell a JSON null from a value without
                // consuming it.
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 4428:
                        if (notNull)
                        {
                            // A boolean is stored as "true" or "false", and a number as its text,
                            // for example 3 as "3".
                            message.parent_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.parent_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 1142:
                    case 3372:
                    case 2893:
                    case 4417:
                    case 4534:
                    case 1931:
                    case 1624:
                    case 4186:
                    case 4263:
                    case 3040:
                    case 1796:
                        // The values for these eleven numbers are read past and dropped.
                        reader.skipValue();
                        break field;
                    case 2426:
                        if (notNull)
                        {
                            try
                            {
                                // A value that is not an int, such as 2.5, raises
                                // NumberFormatException, and that is rethrown as
                                // JsonSyntaxException.
                                message.consistencySelectorCase_ = reader.nextInt();
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            // A null case leaves consistencySelectorCase_ as the new message held
                            // it.
                            reader.skipValue();
                        }
                        break field;
                    case 3693:
                        if (notNull)
                        {
                            // The case, written first, picks the selector's class: 10 a read
                            // time; a transaction's bytes (8) come back in Gson's generic form.
                            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>)gson.getAdapter((Class<?>) (message.consistencySelectorCase_ == 10 ? com.google.protobuf.Timestamp.class : Object.class));
                            // If the JSON puts the selector ahead of its case,
                            // consistencySelectorCase_ still holds its starting value at this
                            // point, and the selector is read through Object.class.
                            Object value = (Object) typeAdapter.read(reader);
                            message.consistencySelector_ = value;
                        }
                        else
                        {
                            // A null selector is stored as null, and the null token is then
                            // consumed.
                            message.consistencySelector_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 1924:
                        if (notNull)
                        {
                            // Like parent_, a boolean becomes its text and a number becomes its
                            // string form.
                            message.collectionId_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.collectionId_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 4558:
                        if (notNull)
                        {
                            message.orderBy_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.orderBy_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 3875:
                        if (notNull)
                        {
                            // Gson's Boolean adapter also accepts a quoted value, where "true"
                            // gives true and any other text, such as "yes", gives false.
                            TypeAdapter<Boolean> typeAdapter = (TypeAdapter<Boolean>)gson.getAdapter(Boolean.class);
                            Boolean value = (Boolean) typeAdapter.read(reader);
                            message.showMissing_ = value;
                        }
                        else
                        {
                            // A null leaves showMissing_ as the new message held it.
                            reader.skipValue();
                        }
                        break field;
                    case 4278:
                        if (notNull)
                        {
                            try
                            {
                                // Values out of int range, for example 3000000000, also end as
                                // JsonSyntaxException.
                                message.pageSize_ = reader.nextInt();
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            reader.skipValue();
                        }
                        break field;
                    case 428:
                        if (notNull)
                        {
                            message.pageToken_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.pageToken_ = null;
                            // skipValue consumes the null token once the field is cleared.
                            reader.skipValue();
                        }
                        break field;
                    case 2688:
                        if (notNull)
                        {
                            TypeAdapter<com.google.firestore.v1.DocumentMask> typeAdapter = (TypeAdapter<com.google.firestore.v1.DocumentMask>)gson.getAdapter(DocumentMask.class);
                            // The mask is read through the DocumentMask adapter, so its nested
                            // object is consumed whole.
                            com.google.firestore.v1.DocumentMask value = (com.google.firestore.v1.DocumentMask) typeAdapter.read(reader);
                            message.mask_ = value;
                        }
                        else
                        {
                            // A null mask_ is stored, not an empty DocumentMask.
                            message.mask_ = null;
                            reader.skipValue();
                        }
                        break field;
                    default:
                        // Numbers with no case here go to the message, which must consume the
                        // value itself.
                        message.fromJsonField$2351(gson, reader, fieldNumber);
                        break field;
                }
            }
        }

        reader.endObject();

        return message;
    }
}
