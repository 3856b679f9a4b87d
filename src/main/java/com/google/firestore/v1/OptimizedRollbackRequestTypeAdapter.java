/*
 * Converts a RollbackRequest to and from a JSON object through Gson's streaming API. read creates
 * a RollbackRequest and switches on the int that fieldNumbers yields for each member: database_ is
 * read as text, transaction_ through Gson's ByteString adapter, four numbers are skipped, and any
 * other number goes to the object's fromJsonField$2351. write emits database and transaction, then
 * hands the open object to toJsonBody$2351 before closing it.
 */
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.ByteString;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedRollbackRequestTypeAdapter extends TypeAdapter implements f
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
    public OptimizedRollbackRequestTypeAdapter(Gson gson, b fieldNumbers, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldNumbers = fieldNumbers;
        this.fieldWriter  = fieldWriter;
    }

    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // A JSON null produces a null request; skipValue consumes the token.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        RollbackRequest object = new RollbackRequest();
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
                    case 3173: // database
                    {
                        if (isNonNull)
                        {
                            // A boolean is stored as its text, so true becomes "true"; nextString
                            // also returns a number's literal, so 12 becomes "12", while an object
                            // or array makes nextString throw IllegalStateException.
                            object.database_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                            break;
                        }
                        // An explicit null clears database_ before nextNull consumes the token.
                        object.database_ = null;
                        reader.nextNull();
                        break;
                    }
                    case 3526:
                    case 4263:
                    case 4417:
                    case 4534:
                        // These values are consumed and discarded without touching the object.
                        reader.skipValue();
                        break;
                    case 4568: // transaction
                    if (isNonNull)
                    {
                        // The adapter is looked up on each occurrence; Gson caches adapters, so
                        // repeated lookups do not rebuild them.
                        TypeAdapter adapter = gson.getAdapter(ByteString.class);
                        object.transaction_ = (ByteString) adapter.read(reader);
                        break;
                    }
                    else
                    {
                        object.transaction_ = null;
                    }
                    reader.nextNull();
                    break;
                    default:
                    {
                        // Numbers not listed above go to the object's handler, which must consume
                        // the value for the loop to continue correctly.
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
        if (value == null)
        {
            writer.nullValue();
            return;
        }

        RollbackRequest instance = (RollbackRequest) value;
        Gson gson = this.gson;
        d fieldWriter = this.fieldWriter;

        writer.beginObject();

        if ((Object) instance != instance.database_)
        {
            fieldWriter.a(writer, 3173);
            // JsonWriter.value(String) writes a JSON null when database_ is null.
            writer.value(instance.database_);
        }

        if ((Object) instance != instance.transaction_)
        {
            fieldWriter.a(writer, 4568);
            a_2.a(gson, ByteString.class, instance.transaction_).write(writer, instance.transaction_);
        }

        // Remaining members are appended before endObject closes the object.
        instance.toJsonBody$2351(gson, writer, fieldWriter);

        writer.endObject();
    }
}
