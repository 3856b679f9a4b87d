/*
 * Converts a ListenRequest to and from a JSON object with Gson's streaming reader and writer.
 * write puts out targetChangeCase_, then the targetChange_ value, database_ and the labels_ map,
 * each after a number passed to fieldWriter, and then the message's remaining content. read takes
 * a number per name from fieldReader and switches on it. The targetChange_ value is held as a
 * plain Object whose class is chosen from targetChangeCase_ at the moment it is read, so the case
 * must come first in the JSON. The labels_ map is written and read through adapters keyed by
 * ListenRequestlabels_TypeToken.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * This is a specialized, optimized type adapter.
 */
public class OptimizedListenRequestTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Set only by the constructor and read by write and read, which copy them into locals.
     */
    private Gson gson;
    private b    fieldReader;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedListenRequestTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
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
            // A null message is written as JSON null, and read maps it back to null.
            writer.nullValue();
            return;
        }


        ListenRequest message = (ListenRequest)object;
        Gson          gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Write the field values.

        fieldWriter.a(writer, 1443);
        // Written before targetChange_, so that read has targetChangeCase_ before the value it
        // selects. A case of 0 is still written.
        writer.value(Integer.valueOf(message.targetChangeCase_));


        // A null targetChange_ passes, because only the message itself fails the test.
        if (message != message.targetChange_)
        {
            fieldWriter.a(writer, 986);
            java.lang.Object value = message.targetChange_;
            // Object.class and the value go to a_2.a, and the result, cast to an adapter, writes
            // the value.
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) a_2.a(gson, Object.class, value);
            typeAdapter.write(writer, value);
        }


        if ((Object) message != message.database_)
        {
            fieldWriter.a(writer, 3173);
            // A null database_ becomes JSON null.
            writer.value(message.database_);
        }


        if ((Object) message != message.labels_)
        {
            fieldWriter.a(writer, 4462);
            ListenRequestlabels_TypeToken typeToken = new ListenRequestlabels_TypeToken();
            // The map is written through an adapter from a_2.a, given a new
            // ListenRequestlabels_TypeToken and the map.
            MapFieldLite<String, String> value = message.labels_;
            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) a_2.a(gson, typeToken, value);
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
            // Consuming the null token keeps the caller's reader in step.
            reader.nextNull();

            return null;
        }


        ListenRequest message = new ListenRequest();
        Gson          gson    = this.gson;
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
                // Checked before the switch so that each case can tell null from a value without
                // consuming it.
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 1443:
                        if (notNull)
                        {
                            try
                            {
                                // A non-int value such as 1.5 raises NumberFormatException, and
                                // that is rethrown as JsonSyntaxException.
                                message.targetChangeCase_ = reader.nextInt();
                            }
                            catch (NumberFormatException e)
                            {
                                throw new JsonSyntaxException(e);
                            }
                        }
                        else
                        {
                            // A null case leaves targetChangeCase_ as the new message held it.
                            reader.skipValue();
                        }
                        break field;
                    case 3526:
                    case 2544:
                        reader.skipValue();
                        break field;
                    case 4263:
                    case 4417:
                    case 42:
                    case 735:
                       // The values for these six numbers are skipped and dropped.
                       reader.skipValue();
                       break field;
                    case 986:
                        if (notNull)
                        {
                            // The case, written first, picks the type: 2 a target to add, 3 the
                            // id of one to remove.
                            TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>)gson.getAdapter((Class<?>) (message.targetChangeCase_ == 2 ? Target.class
                                    : message.targetChangeCase_ == 3 ? Integer.class : Object.class));
                            // With case 3 a 7 reads as Integer 7, while the Object.class path,
                            // taken when the case is missing or comes later, gives Gson's generic
                            // form, such as Double 7.0.
                            Object value = (Object) typeAdapter.read(reader);
                            message.targetChange_ = value;
                        }
                        else
                        {
                            // A null value clears targetChange_ and the null token is then
                            // consumed.
                            message.targetChange_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 3173:
                        if (notNull)
                        {
                            // A boolean is stored as "true" or "false", and a number as its text.
                            message.database_ = (reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        }
                        else
                        {
                            message.database_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 4462:
                        if (notNull)
                        {
                            // The adapter comes from the same token class that write used, so the
                            // keys and values keep their types.
                            TypeAdapter typeAdapter = gson.getAdapter(new ListenRequestlabels_TypeToken());
                            MapFieldLite value = (MapFieldLite) typeAdapter.read(reader);
                            message.labels_ = value;
                        }
                        else
                        {
                            // A JSON null stores null, not an empty map.
                            message.labels_ = null;
                            reader.skipValue();
                        }
                        break field;
                    default:
                        // Numbers not matched here go to the message, which has to consume the
                        // value.
                        message.fromJsonField$2351(gson, reader, fieldNumber);
                        break field;
                }
            }
        }

        reader.endObject();

        return message;
    }
}
