/*
 * Converts a MapValue, whose only field handled here is the fields_ map of names to Value, to and
 * from a JSON object with Gson's streaming API. write puts out the map after a number given to
 * fieldWriter and then lets the message add its remaining content. read gets a number per name
 * from fieldReader, reads fields_ through an adapter keyed by MapValuefields_TypeToken, skips the
 * values for three other numbers, and passes anything else to fromJsonField$2351.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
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
public class OptimizedMapValueTypeAdapter
extends      TypeAdapter
implements   f
{
    /**
     * Set only by the constructor. write reads gson and fieldWriter, and read reads gson and
     * fieldReader.
     */
    private Gson gson;
    private b    fieldReader;
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedMapValueTypeAdapter(Gson gson, b fieldReader, d fieldWriter)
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
            // A null message becomes JSON null, which read turns back into null.
            writer.nullValue();
            return;
        }


        MapValue message = (MapValue)object;
        Gson     gson    = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        // Write the field values.

        if ((Object) message != message.fields_)
        {
            // A null fields_ also reaches this branch, because only the message itself fails the
            // test.
            fieldWriter.a(writer, 3207);
            MapValuefields_TypeToken typeToken = new MapValuefields_TypeToken();
            MapFieldLite<String, Value> value = message.fields_;
            // The result of a_2.a for the Gson instance, a new token and the map is cast to an
            // adapter, which writes each Value.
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
            // Consuming the null keeps the caller's reader in step.
            reader.nextNull();

            return null;
        }


        MapValue message = new MapValue();
        Gson     gson    = this.gson;
        b fieldReader = this.fieldReader;

        // Read the fields from the JSON object.

        reader.beginObject();
        while (reader.hasNext())
        {
            // Read the next field number.
            int fieldNumber = fieldReader.a(reader);
// Runs once per name, since every case ends with break field.
field:
            while (true)
            {
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldNumber)
                {
                    case 1941:
                        // The value for this number is read past and dropped.
                        reader.skipValue();
                        break field;
                    case 3207:
                        if (notNull)
                        {
                            // The same token class as in write picks the adapter, so each entry
                            // reads back as a Value.
                            TypeAdapter typeAdapter = gson.getAdapter(new MapValuefields_TypeToken());
                            MapFieldLite value = (MapFieldLite) typeAdapter.read(reader);
                            message.fields_ = value;
                        }
                        else
                        {
                            // A JSON null stores null, not an empty map, before the null token is
                            // skipped.
                            message.fields_ = null;
                            reader.skipValue();
                        }
                        break field;
                    case 4263:
                    case 4417:
                       reader.skipValue();
                       break field;
                    default:
                        // Numbers with no case here go to the message, which has to consume the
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
